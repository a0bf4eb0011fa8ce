/*
 * Handles the phone field. It normalizes the typed text, validates it against the selected dialing
 * country's ISO code, sets the error flag, and stores either the formatted number or the
 * normalized raw text. Both kind branches do the same work, so kind does not change the result.
 */
package app.ui.actions

import androidx.compose.runtime.MutableState
import country.Country
import app.ui.products.normalizeNumberString
import app.ui.products.resolveMessage

class PhoneInputHandler(
    val dialingCode: MutableState<Any?>,
    val validationMsg: MutableState<Any?>,
    val formattedNumber: MutableState<Any?>,
    val kind: Int
) : (String) -> Unit {

    override fun invoke(p1: String) {
        when (kind) {
            0 -> {
                val raw = normalizeNumberString(p1)                     // 1️⃣ 统一格式

                // When no country is selected, "US" is used here, whereas the business form's
                // confirm step passes "" in the same situation.
                val selected = dialingCode.value as Country?            // 2️⃣ 取出当前区号
                val (isValid, message) = resolveMessage(                // 3️⃣ 校验 + 格式化
                    raw, selected?.isoCode ?: "US"
                )

                validationMsg.value   = !isValid                        // 4️⃣ 错误标记
                // Invalid input keeps the normalized text, so the field never loses what the user
                // typed.
                formattedNumber.value = if (isValid) message else raw   // 5️⃣ 返回结果
            }
            else -> {
                val raw = normalizeNumberString(p1)                     // 1️⃣ 统一格式

                val selected = dialingCode.value as Country?            // 2️⃣ 取出当前区号
                val (isValid, message) = resolveMessage(                // 3️⃣ 校验 + 格式化
                    raw, selected?.isoCode ?: "US"
                )

                validationMsg.value   = !isValid                        // 4️⃣ 错误标记
                formattedNumber.value = if (isValid) message else raw   // 5️⃣ 返回结果
            }
        }
    }
}
