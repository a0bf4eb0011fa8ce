/*
 * Builds one ComposableLambda per ComposableSlot body when the class loads, so each slot's content
 * is wrapped once and reused. Each wrapper pairs its own fixed integer key with its slot and
 * passes false as the third argument.
 */
package app.ui;

import app.composable.ComposableLambda;

public abstract class ComposableLambdas {
    public static final ComposableLambda lambdaBodyText;
    public static final ComposableLambda lambdaLabel;
    public static final ComposableLambda lambdaLargeIcon;
    public static final ComposableLambda lambdaMediumIcon;
    public static final ComposableLambda lambdaSmallIcon;

    static {
        // Reading ComposableSlot's static fields here makes that class initialise first. Each of
        // the five lambdas gets a different key.
        ComposableSlot composableSlot = ComposableSlot.smallIcon;
        lambdaSmallIcon = new ComposableLambda(1415262816, composableSlot, false);
        ComposableSlot composableSlot2 = ComposableSlot.mediumIcon;
        lambdaMediumIcon = new ComposableLambda(-1107199716, composableSlot2, false);
        ComposableSlot composableSlot3 = ComposableSlot.largeIcon;
        lambdaLargeIcon = new ComposableLambda(338117605, composableSlot3, false);
        ComposableSlot composableSlot4 = ComposableSlot.bodyText;
        lambdaBodyText = new ComposableLambda(253952477, composableSlot4, false);
        ComposableSlot composableSlot5 = ComposableSlot.label;
        lambdaLabel = new ComposableLambda(1435685254, composableSlot5, false);
    }
}
