/*
 * Holds one ComposableLambda, built once at class load around AnimatedVisibilityContent.instance
 * with a fixed key and a false flag.
 */
package app.onboarding;

import compose.ComposableLambda;

public abstract class AppConstants {

    public static final ComposableLambda composable;

    static {
        AnimatedVisibilityContent content = AnimatedVisibilityContent.instance;
        ComposableLambda lambda = new ComposableLambda(1289621029, content, false);
        composable = lambda;
    }
}
