/*
 * Wraps a ConsentFlow as a no-argument function. invoke calls the flow's invoke and returns Unit,
 * and both switch branches do the same work.
 */
package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0<Object> {

    /**
     * kind is 0 when built with the one-argument constructor and 1 when built with the
     * two-argument constructor.
     */
    public final int kind;
    public final ConsentFlow runner;

    public ActionRunner(ConsentFlow runner) {
        this.kind = 0;
        this.runner = runner;
    }

    public ActionRunner(ConsentFlow runner, Object extra) {
        this.kind = 1;
        this.runner = runner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.runner.invoke();
                return Unit.INSTANCE;
            default:
                this.runner.invoke();
                return Unit.INSTANCE;
        }
    }
}
