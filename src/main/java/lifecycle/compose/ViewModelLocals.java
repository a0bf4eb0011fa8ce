/*
 * Looks up a q0_2 owner from the composer's viewModelStoreOwnerLocal. When that yields null, it
 * falls back to d0_2.g applied to the View read from AndroidCompositionLocals_androidKt.f.
 */
package lifecycle.compose;

import M2.t_2;

import T.o_2;
import T.z_2;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.d0_2;
import androidx.lifecycle.q0_2;

public abstract class ViewModelLocals {
    public static final z_2 viewModelStoreOwnerLocal = new z_2(new t_2(13));

    public static q0_2 currentViewModelStoreOwner(o_2 composer) {
        q0_2 owner = (q0_2) composer.l(viewModelStoreOwnerLocal);
        if (owner == null) {
            composer.X(1260197609);
            owner = d0_2.g((View) composer.l(AndroidCompositionLocals_androidKt.f));
        } else {
            composer.X(1260196493);
        }
        // Both branches reach this q(false) after their own X call.
        composer.q(false);
        return owner;
    }
}
