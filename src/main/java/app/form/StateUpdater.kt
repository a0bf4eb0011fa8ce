/*
 * Acts as one callback class whose behaviour is chosen by caseIndex, so many input handlers can
 * share it. Most cases cast the incoming value and write it into state, while some first normalise
 * or clamp numeric text, accept only letters, toggle a boolean, unpack an int, or start an AdView
 * load. The cast in each case fixes the argument type, so passing the wrong type throws
 * ClassCastException.
 */
package app.form

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import app.ads.banner.AdViewLayoutListener
import app.effects.StateDisposeEffect
import app.events.ItemEvent
import app.invoice.models.ClientItem
import app.util.PackedIntPair
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

/**
 * state is shared with the code that created this updater, and caseIndex picks the branch on every
 * call, so one instance always behaves the same way.
 */
class StateUpdater(
    private val state: MutableState<Any?>,
    private val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(v: Any?): Any? =
        when (caseIndex) {
            0 -> {
                val it = v as String
                state.value = it
                Unit
            }
            1 -> {
                val it = v as String
                state.value = it
                Unit
            }
            2 -> {
                val it = v as String
                state.value = it
                Unit
            }
            3 -> {
                // The argument is cast but not used: the stored Boolean is negated, so state must
                // already hold a Boolean or the cast below throws.
                val it = v as Boolean
                state.value = !(state.value as Boolean)
                Unit
            }
            4 -> {
                val it = v as String
                // The value stored is whatever normalizeNumberString returns, never the raw input.
                val normalized = normalizeNumberString(it)
                state.value = normalized
                Unit
            }
            5 -> {
                val it = v as String
                state.value = it
                Unit
            }
            6 -> {
                val it = v as String
                val normalized = normalizeNumberString(it)
                val parsed = parseOrNull(normalized)
                // Input that parseOrNull rejects clears the field to "" rather than keeping the
                // old text. Input within 0.0 and 100.0 keeps its typed text; otherwise the result
                // of coerceInDouble with bounds 0.0 and 100.0 is stored as text.
                state.value =
                    if (parsed == null) "" else if (parsed in 0.0..100.0) normalized else coerceInDouble(parsed, 0.0, 100.0).toString()
                Unit
            }
            7 -> {
                // Upper 32 bits of the packed value
                val it = ((v as PackedIntPair).packedValue shr 32).toInt()
                // For a packedValue of 0x0000000500000003 the stored value is 5, and the lower
                // half is discarded.
                state.value = it
                Unit
            }
            8 -> {
                val it = v as AdView
                // A load already in progress is left alone, so repeated calls do not restart it.
                if (!it.isLoading) {
                    try {
                        // Any exception while setting the id, including a failed cast of state, is
                        // printed, and loading still goes ahead.
                        it.adUnitId = state.value as String
                    } catch (throwable: Exception) {
                        throwable.printStackTrace()
                    }
                    // A view that is not yet laid out, or is waiting for relayout, hands loading
                    // to AdViewLayoutListener; otherwise the ad loads at once with a default
                    // AdRequest.
                    if (!it.isLaidOut || it.isLayoutRequested) {
                        it.addOnLayoutChangeListener(AdViewLayoutListener(it))
                    } else {
                        it.loadAd(AdRequest.Builder().build())
                    }
                }
                Unit
            }
            9 -> {
                val it = v as ClientItem
                state.value = it
                Unit
            }
            10 -> {
                val it = v as String
                state.value = it
                Unit
            }
            11 -> {
                val it = v as String
                state.value = it
                Unit
            }
            12 -> {
                val it = v as String
                state.value = it
                Unit
            }
            13 -> {
                val it = v as String
                state.value = it
                Unit
            }
            14 -> {
                val it = v as String
                state.value = it
                Unit
            }
            15 -> {
                val it = v as String
                state.value = it
                Unit
            }
            16 -> {
                val it = v as String
                state.value = it
                Unit
            }
            17 -> {
                val it = v as String
                state.value = it
                Unit
            }
            18 -> {
                val it = v as String
                state.value = it
                Unit
            }
            19 -> {
                // Unlike case 3, these cases store the Boolean that was passed in.
                val it = v as Boolean
                state.value = it
                Unit
            }
            20 -> {
                val it = v as Boolean
                state.value = it
                Unit
            }
            21 -> {
                val it = v as String
                state.value = it
                Unit
            }
            22 -> {
                val it = v as Boolean
                state.value = it
                Unit
            }
            23 -> {
                val it = v as String
                state.value = it
                Unit
            }
            24 -> {
                val it = v as String
                val normalized = normalizeNumberString(it)
                val parsed = parseOrNull(normalized)
                // This uses the same 0.0 to 100.0 rule as case 6; for example, a parsed 100.0 lies
                // inside the closed range, so its normalized text is stored unchanged.
                state.value =
                    if (parsed == null) "" else if (parsed in 0.0..100.0) normalized else coerceInDouble(parsed, 0.0, 100.0).toString()
                Unit
            }
            25 -> {
                v as DisposableEffectScope
                // This branch returns the StateDisposeEffect built for state with 7 instead of
                // Unit, and the scope argument is only cast.
                StateDisposeEffect(state, 7)
            }
            26 -> {
                val it = v as ItemEvent
                state.value = it
                Unit
            }
            27 -> {
                val it = v as String
                val uppercaseLetters = it.uppercase()
                // Only accept input made entirely of letters
                if (uppercaseLetters.all { ch -> ch.isLetter() }) {
                    // Uppercasing happens before the check, so input such as "AB1" is rejected and
                    // leaves the previous value in place, while an empty string passes all and is
                    // stored.
                    state.value = uppercaseLetters
                }
                Unit
            }
            28 -> {
                val it = v as String
                val uppercaseLetters = it.uppercase()
                // Only accept input made entirely of letters
                if (uppercaseLetters.all { ch -> ch.isLetter() }) {
                    state.value = uppercaseLetters
                }
                Unit
            }
            else -> {
                // Any caseIndex not listed, including negative ones, expects a ListItem.
                val it = v as ListItem
                state.value = it
                Unit
            }
        }
}
