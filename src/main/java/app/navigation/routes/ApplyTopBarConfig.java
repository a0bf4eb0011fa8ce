/*
 * Suspend block that resets shared screen state. It marks the bank and account names valid on the
 * static form view model, sets the captured title, and sets the content to
 * DefaultTransitions.defaultExit. It then makes the bottom app bar visible. create copies the
 * title into a new instance bound to the given continuation, and invoke builds that copy and runs
 * invokeSuspend at once.
 */
package app.navigation.routes;

import app.form.FormViewModel;
import app.viewmodels.ViewModelProviderUtils;
import com.lorririo.invoicemaker.ui.compose_utils.BottomAppBarVm;
import q6.d_2;

public final class ApplyTopBarConfig extends s6.i_2 implements A6.e_2 {
    public final String $title;

    public ApplyTopBarConfig(String str, d_2 continuation) {
        super(2, continuation);
        this.$title = str;
    }

    public final d_2 create(Object value, d_2 continuation) {
        return new ApplyTopBarConfig(this.$title, continuation);
    }

    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ApplyTopBarConfig) create(coroutineScope, (d_2) continuation)).invokeSuspend(m6.A_2.a);
    }

    public final Object invokeSuspend(Object result) {
        m6.a_2.e(result);
        // Both view models are static fields that may still be unset, and each null one is
        // skipped, so the other one is still updated.
        FormViewModel formViewModel = ViewModelProviderUtils.formViewModel;
        if (formViewModel != null) {
            formViewModel.setBankNameValid(true);
            formViewModel.setAccountNameValid(true);
            formViewModel.setTitle(this.$title);
            formViewModel.setContent(DefaultTransitions.defaultExit);
        }
        BottomAppBarVm bottomAppBarVm = ViewModelProviderUtils.bottomAppBarVm;
        if (bottomAppBarVm != null) {
            bottomAppBarVm.setVisible(true);
        }
        return m6.A_2.a;
    }
}
