/*
 * Shows the get-started splash: two looping Lottie animations, a title, a description, a slot that
 * holds a progress indicator and then the start button, and a privacy link. Three effects keyed on
 * Unit start once each time the screen enters composition: one logs the view, one waits two
 * seconds before showing the button and fetching config flags, and one builds the Remote Config,
 * consent and ad chain. The remembered isNavigated and navigate states go both to that chain and
 * to the button's action, so either path can reveal the button, and the isNavigated guard stops a
 * second navigation. navigateOnRemoteConfig holds the destination order, and leaving the screen
 * resets the view model.
 */
package app.onboarding

import android.app.Application
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.remoteconfig.RemoteConfigManager
import app.ui.navigation.ScreenActionLambda
import app.ui.components.DescriptionText
import app.ui.components.LinkText
import app.ui.components.TitleText
import androidx.compose.material3.Text
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.lorririo.invoicemaker.R
import com.lorririo.invoicemaker.ui.MainActivity
import com.lorririo.invoicemaker.ui.screens.get_started.GetStartedVm
import kotlinx.coroutines.delay

/**
 * Displays the "GetStarted" screen with splash animations, intro texts,
 * a start button and a privacy link.
 *
 * Logs Firebase events for user interactions and screen views.
 */
@Composable
fun GetStartedScreen(
    viewmodel: GetStartedVm,
    dispatchFirebaseEvent: (String) -> Unit,
    navigateToDashboardScreen: () -> Unit,
    navigateToPremiumScreen: () -> Unit,
    navigateToLanguageScreen: () -> Unit,
) {
    // Get current context and activity
    val context = LocalContext.current
    // The cast with as throws ClassCastException unless the hosting activity is a MainActivity.
    val activity = LocalActivity.current as MainActivity
    val application = LocalContext.current.applicationContext as Application

    // Coroutine scope tied to the composition
    val scope = rememberCoroutineScope()

    // Observe first-time flag from ViewModel
    val isVisible by viewmodel.isVisible.collectAsState()
    // The same flag as a state, which the get-started click (ScreenActionLambda kind 3) reads.
    val isFirstTime = remember { mutableStateOf(false) }.apply { value = isVisible }

    // Remote config navigation handled only once
    val isNavigated = remember { mutableStateOf(false) }
    // Switches the loading indicator to the start button
    val navigate = remember { mutableStateOf(false) }

    // Lottie animations
    val lottieFirst = rememberLottieComposition(LottieCompositionSpec.RawRes(2131689483))
    val lottieSecond = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.splash_get_settup))

    // A plain local rather than remembered state, so each recomposition builds a new click lambda
    // whose copy starts at false.
    var isHandled = false

    StatusBarIcons(false)
    NavigationBarIcons(false)

    // Log "screen view" event once when composition starts
    LaunchedEffect(Unit) {
        dispatchFirebaseEvent("get_started_view")
    }

    LaunchedEffect(Unit) {
        // The progress indicator stays up for at least these 2000 ms before the button replaces
        // it.
        delay(2000) // 2 seconds
        navigate.value = true
        // Runs only after the button is revealed, in this effect's coroutine, which Compose
        // cancels if the screen leaves composition.
        viewmodel.remoteConfigManager.fetchConfigFlags()
    }

    // Consent, then ads: a Remote Config fetch runs the UMP consent flow, whose result loads the
    // splash ad (ConsentResultHandler2) and shows the button after its wait (AdsVisibilityTimer).
    val adPending = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        // Receives the same isNavigated and navigate states as the button, so the consent result
        // and the click share one navigation guard and one switch for the button.
        val onConsent = ConsentResultHandler2(
            scope, context, viewmodel, false, isNavigated, activity,
            navigateToLanguageScreen, { openPrivacyPolicy(context) }, navigateToPremiumScreen, adPending, navigate,
        )
        val consent = ConsentFlow(activity, application, viewmodel.appOpenSplashAdManager, onConsent)
        // Runs the chain directly inside this effect's coroutine instead of launching it, so it
        // ends with the screen's composition.
        RemoteConfigFetchCoroutine(viewmodel, consent, null, null).invokeSuspend(Unit)
    }

    DisposableEffect(Unit) {
        // Runs when the screen leaves composition, for example after navigating away.
        onDispose { viewmodel.reset() }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(2131034148)),
    ) {
        // Spans 70% of the width, centred at the top, and loops forever.
        LottieAnimation(
            composition = lottieFirst.value,
            modifier = Modifier
                .fillMaxWidth(0.7f)
                .align(Alignment.TopCenter),
            iterations = LottieConstants.IterateForever,
        )
        // Drawn after the first animation, so it sits on top of it; it spans the full width, 20 dp
        // lower.
        LottieAnimation(
            composition = lottieSecond.value,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .padding(top = 20.dp),
            iterations = LottieConstants.IterateForever,
        )
        // Anchored to the bottom, and navigationBarsPadding keeps the button and link above the
        // system navigation bar.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .align(Alignment.BottomCenter)
                .wrapContentHeight(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Each row spans 90% of the width, so its content starts at the left edge of that
            // centred band.
            Row(modifier = Modifier.fillMaxWidth(0.9f)) {
                // A 100 dp square with 30% rounded corners, with the white icon filling 80% of it.
                Box(
                    modifier = Modifier
                        .size(100.dp)
                        .background(colorResource(2131034157), RoundedCornerShape(30)),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        painter = painterResource(2131165365),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(0.8f),
                        tint = Color.White,
                    )
                }
            }
            Spacer(modifier = Modifier.height(10.dp))
            Row(modifier = Modifier.fillMaxWidth(0.9f)) {
                TitleText(stringResource(2131755218), 0, colorResource(2131034157), null)
            }
            Spacer(modifier = Modifier.height(10.dp))
            Row(modifier = Modifier.fillMaxWidth(0.9f)) {
                DescriptionText(
                    Modifier,
                    stringResource(2131755217),
                    false,
                    3,
                    0,
                    colorResource(2131034157),
                    null,
                )
            }
            Spacer(modifier = Modifier.height(80.dp))
            // This and the next AnimatedVisibility read opposite values of navigate, so only one
            // of the two is visible, and flipping navigate animates one out and the other in.
            AnimatedVisibility(visible = !navigate.value) {
                CircularProgressIndicator()
            }
            AnimatedVisibility(visible = navigate.value) {
                // The event is logged on every click, even after the first click has already run
                // the navigation action.
                Button(
                    onClick = {
                        dispatchFirebaseEvent("get_started_click")
                        if (!isHandled) {
                            isHandled = true
                            // Gets isNavigated, so if the consent path has already navigated, this
                            // click shares its guard; isFirstTime carries the latest value
                            // collected from the view model.
                            ScreenActionLambda(
                                viewmodel,
                                isNavigated,
                                navigateToLanguageScreen,
                                navigateToPremiumScreen,
                                navigateToDashboardScreen,
                                isFirstTime,
                            ).invoke()
                        }
                    },
                ) { Text(stringResource(R.string.get_started)) }
            }
            Spacer(modifier = Modifier.height(20.dp))
            // Privacy action
            LinkText(
                Modifier.clickable {
                    // Logged before the privacy policy opens, so the event is recorded even if
                    // opening fails.
                    dispatchFirebaseEvent("get_started_privacy")
                    openPrivacyPolicy(context)
                },
                stringResource(2131755423),
                0,
                0,
                colorResource(2131034157),
                TextDecoration.Underline,
            )
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}

// Navigates only once, based on the remote config flags and the first-time flag
fun navigateOnRemoteConfig(
    isFirstTime: Boolean,
    remoteConfigManager: RemoteConfigManager,
    isNavigated: MutableState<Boolean>,
    navigateToLanguageScreen: () -> Unit,
    navigateToPremiumScreen: () -> Unit,
    navigateToDashboardScreen: () -> Unit,
) {
    // Only the first call navigates, and later calls do nothing.
    if (!isNavigated.value) {
        // The flag is set before any navigation callback runs, so a call made while navigating
        // finds it already true.
        isNavigated.value = true
        val isPremium = remoteConfigManager.skipPremiumScreen

        // Branches are checked in order. If openDashboardDirectly is true, the dashboard opens
        // even on a first run. If it is false and isFirstTime is true, the language screen opens.
        // If both are false and skipPremiumScreen is true, the language screen also opens.
        // Otherwise the premium screen opens.
        when {
            remoteConfigManager.openDashboardDirectly -> {
                navigateToDashboardScreen()
            }

            isFirstTime -> {
                navigateToLanguageScreen()
            }

            // Here isPremium holds skipPremiumScreen, so a true value leads to the language screen
            // and skips the premium one.
            isPremium -> {
                navigateToLanguageScreen()
            }

            else -> {
                navigateToPremiumScreen()
            }
        }
    }
}

/** The activity hosting the composition (activity-compose 1.10's LocalActivity; this build has 1.9). */
private object LocalActivity {
    val current: android.app.Activity
        /**
         * The getter is composable, so it reads LocalContext where it is called; the cast throws
         * ClassCastException if that context is not an Activity.
         */
        @Composable get() = LocalContext.current as android.app.Activity
}
