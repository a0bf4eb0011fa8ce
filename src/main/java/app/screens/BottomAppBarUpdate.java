/*
 * When run, pushes screen state into two shared view models. The form view model gets validity
 * flags, a title and content, and the bottom app bar gets its visibility. Both the account-name
 * flag and the bar's visibility are the negation of the Boolean held by flowState. create builds a
 * fresh copy with a new completion, and invoke runs that copy at once.
 */
package app.screens;

import T.X_2;

import app.form.FormViewModel;
import app.ui.common.ViewModelProviderUtils;

import com.lorririo.invoicemaker.ui.compose_utils.BottomAppBarVm;

import m6.A_2;

public final class BottomAppBarUpdate extends s6.i_2 implements A6.e_2 {
   public final String title;
   public final b0.d_2 shape;
   public final X_2 flowState;

   public BottomAppBarUpdate(String title, b0.d_2 shape, X_2 flowState, q6.d_2 completion) {
      super(2, completion);
      this.title = title;
      this.shape = shape;
      this.flowState = flowState;
   }

   public final Object invokeSuspend(Object result) {
      m6.a_2.e(result);
      FormViewModel formVm = ViewModelProviderUtils.formViewModel;
      // A missing view model is skipped, so either update can happen without the other.
      if (formVm != null) {
         formVm.setBankNameValid(true);
         // When flowState holds true this passes false, and when it holds false this passes true;
         // bank name is always marked valid.
         formVm.setAccountNameValid(((Boolean)this.flowState.getValue()).booleanValue() ^ true);
         formVm.setTitle(this.title);
         formVm.setContent(this.shape);
      }

      BottomAppBarVm barVm = ViewModelProviderUtils.bottomAppBarVm;
      if (barVm != null) {
         barVm.setVisible(((Boolean)this.flowState.getValue()).booleanValue() ^ true);
      }

      return A_2.a;
   }

   public final q6.d_2 create(Object value, q6.d_2 completion) {
      return new BottomAppBarUpdate(this.title, this.shape, this.flowState, completion);
   }

   public final Object invoke(Object p1, Object p2) {
      return ((BottomAppBarUpdate)this.create(p1, (q6.d_2)p2)).invokeSuspend(A_2.a);
   }
}
