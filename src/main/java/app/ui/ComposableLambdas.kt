package app.ui

import androidx.compose.runtime.Composable

/**
 * The create-product top bar's slot lambdas, one per ComposableSlot index (ComposableLambdas.java
 * held them in decompiled form).
 */
object ComposableLambdas {
    val lambdaSmallIcon: @Composable () -> Unit = { ComposableSlot(0) }
    val lambdaMediumIcon: @Composable () -> Unit = { ComposableSlot(1) }
    val lambdaLargeIcon: @Composable () -> Unit = { ComposableSlot(2) }
    val lambdaBodyText: @Composable () -> Unit = { ComposableSlot(3) }
    val lambdaLabel: @Composable () -> Unit = { ComposableSlot(4) }
}
