/*
 * Holds four shared b0.d_2 objects, each pairing one ScreenContent singleton with its own fixed
 * int and false, so callers reuse one instance per kind.
 */
package app.ui.actions;

import b0.d_2;

public abstract class ScreenLambdas {
    public static final d_2 lambdaPrimary =
            new d_2(-1796730507, ScreenContent.FIRST, false);

    public static final d_2 lambdaSecondary =
            new d_2(-1005763202, ScreenContent.SECOND, false);

    public static final d_2 lambdaTertiary =
            new d_2(-1268872842, ScreenContent.THIRD, false);

    public static final d_2 lambdaQuaternary =
            new d_2(173677151, ScreenContent.FOURTH, false);
}
