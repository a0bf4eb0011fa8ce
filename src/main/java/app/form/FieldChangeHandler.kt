/*
 * Acts as a form field's change callback: each call takes the new input and stores it in
 * textState, either raw or normalized, and derives flagState from it, with the kind fixed at
 * construction choosing the rule. Kinds 0 to 3 just clear the flag, several kinds set it to
 * whether the input is blank, and kind 7 flags a malformed email. Kind 4 differs: it clamps a
 * discount value and puts the result in flagState.
 */
package app.form

import android.util.Patterns
import androidx.compose.runtime.MutableState
import enums.DiscountType
import app.ui.products.Formats as UiHelpers

/**
 * The kind selects how a new value is stored and how the flag is derived. Kinds 0 to 11 expect a
 * String, and any other kind expects a LazyGridScope (that kind, the tax-type grid, waits in
 * FieldChangeHandlerKinds.kt).
 */
class FieldChangeHandler(private val textState: MutableState<Any?>, private val flagState: MutableState<Any?>, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                textState.value = p1 as String
                flagState.value = false
                return
            }
            1 -> {
                textState.value = p1 as String
                flagState.value = false
                return
            }
            2 -> {
                textState.value = p1 as String
                flagState.value = false
                return
            }
            3 -> {
                // The input is not checked here, so the flag is cleared whatever
                // normalizeNumberString returns.
                textState.value = UiHelpers.normalizeNumberString(p1 as String)
                flagState.value = false
                return
            }
            4 -> {
                var candidate = UiHelpers.normalizeNumberString(p1 as String)
                // In this kind textState holds a DiscountType and is only read. For PERCENTAGE, a
                // normalized "150" becomes "100.0", and non-numeric text becomes empty.
                if (textState.value as DiscountType == DiscountType.PERCENTAGE) {
                    candidate = candidate.toDoubleOrNull()?.coerceIn(0.0, 100.0)?.toString().orEmpty()
                }
                flagState.value = candidate
                return
            }
            5 -> {
                textState.value = p1 as String
                flagState.value = p1.isBlank()
                return
            }
            6 -> {
                textState.value = p1 as String
                flagState.value = p1.isBlank()
                return
            }
            7 -> {
                textState.value = p1 as String
                // Blank input is not flagged, so an empty email shows no error. Otherwise the flag
                // is true when the stored text does not match the platform email pattern.
                flagState.value = if ((textState.value as String).isBlank()) {
                    false
                } else {
                    !Patterns.EMAIL_ADDRESS.matcher(
                        textState.value as String
                    ).matches()
                }
                return
            }
            8 -> {
                textState.value = p1 as String
                flagState.value = p1.isBlank()
                return
            }
            9 -> {
                textState.value = UiHelpers.normalizeNumberString(p1 as String)
                // The flag is tested on the raw input, not on the normalized text just stored.
                flagState.value = p1.isBlank()
                return
            }
            10 -> {
                textState.value = p1 as String
                flagState.value = p1.isBlank()
                return
            }
            11 -> {
                textState.value = UiHelpers.normalizeNumberString(p1 as String)
                flagState.value = p1.isBlank()
                return
            }
            else -> error("FieldChangeHandler's grid kind waits in FieldChangeHandlerKinds.kt")
        }
    }
}
