/*
 * Click handler whose variant selects one of seven actions on a callback and two MutableState
 * holders. The value types those holders carry depend on the variant, so one instance is only
 * valid for the variant it was built with.
 */
package app.form;

import androidx.compose.runtime.MutableState;
import app.invoice.models.BankInfoItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DialogActionLambda implements Function0 {
    /**
     * Fixed at construction. Values 0 to 5 have their own case, and every other value takes the
     * default branch.
     */
    public final int variant;
    public final MutableState $dateMenuVisible;
    public final Function1 onEvent;
    public final MutableState $dateSelectionField;

    /**
     * The first state's value is read as an item in cases 0 and 1, but set to a Boolean in the
     * other cases.
     */
    public DialogActionLambda(Function1 function1, MutableState mutableStateOf, MutableState mutableStateOf2, int variant) {
        this.variant = variant;
        this.onEvent = function1;
        this.$dateMenuVisible = mutableStateOf;
        this.$dateSelectionField = mutableStateOf2;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Cases 0 and 1 forward the first state's current value to onEvent, then set the
                // second state to an empty string. Case 0 also casts that value to BankInfoItem,
                // which throws if it holds something else.
                BankInfoItem bankInfoItem = (BankInfoItem) this.$dateMenuVisible.getValue();
                this.onEvent.invoke(bankInfoItem);
                this.$dateSelectionField.setValue("");
                return Unit.INSTANCE;
            case 1:
                Object entryItem = this.$dateMenuVisible.getValue();
                this.onEvent.invoke(entryItem);
                this.$dateSelectionField.setValue("");
                return Unit.INSTANCE;
            case 2:
                // Cases 2 and 3 report their own event, set the first state to false and put a new
                // BankInfoItem into the second state. These two cases differ only in the event
                // string.
                this.onEvent.invoke("add_bank_info_dialog_gone");
                this.$dateMenuVisible.setValue(Boolean.FALSE);
                BankInfoItem bankInfoItem2 = new BankInfoItem(null, null, null, 15);
                this.$dateSelectionField.setValue(bankInfoItem2);
                return Unit.INSTANCE;
            case 3:
                this.onEvent.invoke("add_bank_info_cancel_btn_clicked");
                this.$dateMenuVisible.setValue(Boolean.FALSE);
                BankInfoItem bankInfoItem3 = new BankInfoItem(null, null, null, 15);
                this.$dateSelectionField.setValue(bankInfoItem3);
                return Unit.INSTANCE;
            case 4:
                // Cases 4 and 5 send their event and set the second state to true. Case 4 sets the
                // first state to true, while case 5 sets it to false.
                this.onEvent.invoke("create_inv_est_issued_date_btn_clicked");
                this.$dateMenuVisible.setValue(Boolean.TRUE);
                this.$dateSelectionField.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 5:
                this.onEvent.invoke("create_inv_est_due_date_btn_clicked");
                this.$dateMenuVisible.setValue(Boolean.FALSE);
                this.$dateSelectionField.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                // Also reached for any variant above 5. It sets the first state to true and the
                // second to false.
                this.onEvent.invoke("create_inv_est_del_btn_clicked");
                this.$dateMenuVisible.setValue(Boolean.TRUE);
                this.$dateSelectionField.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
