package app.ads

/**
 * Hands a (Boolean) result on to [handler]: kind 22 is the get-started screen's billing
 * subscription (GetStartedSubscribeCoroutine), whose result says whether the user is premium.
 */
class AdCallbackWrapper(private val handler: (Boolean) -> Unit, val kind: Int) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) = handler(result)
}
