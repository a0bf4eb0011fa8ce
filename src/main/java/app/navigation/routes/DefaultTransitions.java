/*
 * Holds two shared static b0.d_2 values, built from TransitionBlocks' enter block and exit block.
 */
package app.navigation.routes;

public abstract class DefaultTransitions {
    public static final b0.d_2 defaultEnter = new b0.d_2(251614366, TransitionBlocks.enterBlock, false);
    public static final b0.d_2 defaultExit = new b0.d_2(57474792, TransitionBlocks.exitBlock, false);
}
