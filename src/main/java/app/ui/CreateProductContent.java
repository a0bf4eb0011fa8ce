/*
 * Composable body that passes a CreateProductVm and eight stored callbacks to
 * FormValueHelpers.showForm. The callbacks are fixed when the object is built, so every invocation
 * passes the same handlers. The Composer comes from the first argument. The key passed last is
 * StateFactory.compositeKeyHash(1), computed again on each call.
 */
package app.ui;

import app.functions.Action;
import app.functions.Function1;
import app.functions.Function2;

import app.ui.forms.FormValueHelpers;

import com.lorririo.invoicemaker.ui.screens.create_product.CreateProductVm;

import app.lang.Unit;

import app.runtime.Composer;
import app.runtime.StateFactory;

public final class CreateProductContent implements Function2 {
    public final CreateProductVm viewModel;
    public final Function1 onTitleChanged;
    public final Action onPriceChanged;
    public final Action onCategoryChanged;
    public final Action onSaveClicked;
    public final Function1 onCancel;
    public final Function1 onDelete;
    public final Function1 onRetry;
    public final Function1 onClose;

    public CreateProductContent(CreateProductVm createProductVm, Function1 function1, Action action, Action action2, Action action3, Function1 function12, Function1 function13, Function1 function14, Function1 function15, int i) {
        this.viewModel = createProductVm;
        this.onTitleChanged = function1;
        this.onPriceChanged = action;
        this.onCategoryChanged = action2;
        this.onSaveClicked = action3;
        this.onCancel = function12;
        this.onDelete = function13;
        this.onRetry = function14;
        this.onClose = function15;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int compositeKeyHash = StateFactory.compositeKeyHash(1);
        CreateProductVm createProductVm = this.viewModel;
        Function1 function1 = this.onTitleChanged;
        Action action = this.onPriceChanged;
        Action action2 = this.onCategoryChanged;
        Action action3 = this.onSaveClicked;
        Function1 function12 = this.onCancel;
        Function1 function13 = this.onDelete;
        // showForm receives the callbacks in constructor order, followed by the composer and then
        // the computed key as the final argument; reordering them would send each callback to a
        // different parameter.
        FormValueHelpers.showForm(createProductVm, function1, action, action2, action3, function12, function13, this.onRetry, this.onClose, composer, compositeKeyHash);
        return Unit.INSTANCE;
    }
}
