/*
 * Wraps the IconComposable singleton in one ComposableLambda created once, at class load.
 */
package jalvovan;

import lambdas.ComposableLambda;

public abstract class IconComposableSingletons {
    public static final ComposableLambda lambda = new ComposableLambda(-476243177, IconComposable.INSTANCE, false);
}
