/*
 * Sets up shared screen chrome when run. It writes two validity flags, the title and the actions
 * content into the FormViewModel held in ViewModelProviderUtils, then hides the BottomAppBarVm
 * held there.
 */
package app.invoice.estimate;

import A6.e_2;
import app.form.FormViewModel;
import app.globals.ViewModelProviderUtils;
import com.lorririo.invoicemaker.ui.compose_utils.BottomAppBarVm;
import M6.w_2;
import m6.A_2;
import m6.a_2;
import q6.d_2;
import s6.i_2;

public final class SetBottomBarCoroutine extends i_2 implements e_2 {
    public final String title;
    /**
     * Passed to setContent as it is. Copies made by create share it and the title.
     */
    public final b0.d_2 actions;

    public SetBottomBarCoroutine(String str, b0.d_2 composableLambda, d_2 continuation) {
        super(2, continuation);
        this.title = str;
        this.actions = composableLambda;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new SetBottomBarCoroutine(this.title, this.actions, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke creates a copy and runs its body at once; the body has no suspension point.
        SetBottomBarCoroutine setBottomBarCoroutine = (SetBottomBarCoroutine) create((w_2) obj, (d_2) obj2);
        A_2 unit = A_2.a;
        setBottomBarCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2.e(obj);
        FormViewModel formViewModel = ViewModelProviderUtils.formViewModel;
        // Each static view model is checked for null on its own. A missing FormViewModel skips
        // only the first group of calls, and the bar is still hidden.
        if (formViewModel != null) {
            formViewModel.setBankNameValid(true);
            formViewModel.setAccountNameValid(false);
            formViewModel.setTitle(this.title);
            formViewModel.setContent(this.actions);
        }
        BottomAppBarVm bottomAppBarVm = ViewModelProviderUtils.bottomAppBarVm;
        if (bottomAppBarVm != null) {
            bottomAppBarVm.setVisible(false);
        }
        return A_2.a;
    }
}
