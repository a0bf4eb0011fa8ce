/*
 * Suspend block that passes the fixed string setting_screen_visible to a captured callback each
 * time it runs. create binds the same callback to a new continuation. invoke builds that copy and
 * runs invokeSuspend with m6.A_2.a.
 */
package app.navigation.routes;

import q6.d_2;

public final class EmitSettingScreenVisible extends s6.i_2 implements A6.e_2 {
    public final A6.c_2 $callback;

    public EmitSettingScreenVisible(A6.c_2 callback, d_2 continuation) {
        super(2, continuation);
        this.$callback = callback;
    }

    public final d_2 create(Object value, d_2 continuation) {
        return new EmitSettingScreenVisible(this.$callback, continuation);
    }

    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((EmitSettingScreenVisible) create(coroutineScope, (d_2) continuation)).invokeSuspend(m6.A_2.a);
    }

    public final Object invokeSuspend(Object result) {
        m6.a_2.e(result);
        this.$callback.invoke("setting_screen_visible");
        return m6.A_2.a;
    }
}
