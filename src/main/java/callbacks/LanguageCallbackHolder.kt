package callbacks

/**
 * Where MainActivity leaves the callback that recreates it when the app's language changes; the
 * language screen calls it with the chosen language code.
 */
class LanguageCallbackHolder private constructor() {
    var callback: ((String) -> Unit)? = null

    companion object {
        val instance = LanguageCallbackHolder()
    }
}
