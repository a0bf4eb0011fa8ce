package app.onboarding

/**
 * What the consent flow reports in the end: true once ads may be requested and the Mobile Ads SDK
 * is initialised (AdsInitializer), false when consent was not given (ConsentFormDismissListener)
 * or could not be updated (ConsentFlow).
 */
interface ConsentResultHandler : (Boolean) -> Unit
