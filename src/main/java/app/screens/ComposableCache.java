/*
 * Builds six shared b0.d_2 wrappers once, each around one IconComposables singleton with its own
 * fixed int key and false. Initialising this class triggers IconComposables' static setup first,
 * so none of the wrapped singletons is null.
 */
package app.screens;

public abstract class ComposableCache {
   public static final b0.d_2 lambdaA;
   public static final b0.d_2 lambdaB;
   public static final b0.d_2 lambdaC;
   public static final b0.d_2 lambdaD;
   public static final b0.d_2 lambdaE;
   public static final b0.d_2 lambdaF;

   static {
      lambdaA = new b0.d_2(-353060477, IconComposables.ICON_24, false);
      lambdaB = new b0.d_2(-476308834, IconComposables.ICON_30, false);
      lambdaC = new b0.d_2(868405557, IconComposables.ADD_BUTTON, false);
      lambdaD = new b0.d_2(1583807538, IconComposables.MORE_BUTTON, false);
      lambdaE = new b0.d_2(1918453802, IconComposables.LABEL_A, false);
      lambdaF = new b0.d_2(-1234808813, IconComposables.LABEL_B, false);
   }
}
