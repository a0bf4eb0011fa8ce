@file:JvmName("UiHelpers")
@file:JvmMultifileClass

package app.ui.products

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import app.data.local.CurrencyEntity
import app.data.remote.CurrencyDto
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

// The app's own helpers of this facade (Java calls them as UiHelpers.x, Kotlin imports them from
// app.ui.products); the library internals that stood here are in UiHelpersLibrary.kt, out of the
// build.

@Composable
fun rememberDebouncedClick(onClick: () -> Unit): () -> Unit {
    val lastClickTime = remember { mutableLongStateOf(0L) }
    val latestOnClick = rememberUpdatedState(onClick)
    // The returned lambda stays the same across recompositions but still calls the newest onClick.
    // Clicks at 5000 ms and 6000 ms run and one at 5600 ms is dropped. Dropped clicks do not
    // extend the window, and the first click always runs because lastClickTime starts at 0.
    return remember(1000L, latestOnClick) {
        {
            val now = System.currentTimeMillis()
            if (now - lastClickTime.longValue >= 1000L) {
                lastClickTime.longValue = now
                latestOnClick.value()
            }
        }
    }
}

/**
 * Whole numbers lose the ".0": 3.0 gives "3", while 2.5 stays "2.5".
 */
fun formatWithoutTrailingZero(value: Double): String =
    if (value % 1.0 == 0.0) value.toInt().toString() else value.toString()

fun String.toDoubleOrZero(): Double = toDoubleOrNull() ?: 0.0

/**
 * Uses the device zone, so one instant can map to different dates in different zones.
 */
fun millisToLocalDate(millis: Long): LocalDate =
    Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate()

/**
 * Returns true with the international form for a valid number. Invalid or unparsable input returns
 * false with the input unchanged. region applies when the number has no country code.
 */
fun String.formatPhoneNumber(region: String): Pair<Boolean, String> {
    val phoneNumberUtil = PhoneNumberUtil.getInstance()
    return try {
        val number = phoneNumberUtil.parse(this, region)
        if (phoneNumberUtil.isValidNumber(number)) {
            Pair(true, phoneNumberUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL))
        } else {
            Pair(false, this)
        }
    } catch (e: NumberParseException) {
        Pair(false, this)
    }
}

/**
 * Empty text gives false. Any char at or above 128, or any letter, gives true.
 */
fun containsNonAsciiOrLetter(text: String): Boolean {
    var found = false
    for (ch in text) {
        if (ch.code >= 128 || Character.isLetter(ch)) {
            found = true
            break
        }
    }
    return found
}

fun (() -> Unit).runOnce(): () -> Unit {
    var invoked = false
    // Later calls do nothing. The flag belongs to this wrapper, so each runOnce call gives a
    // separate one-shot function.
    return {
        if (!invoked) {
            invoked = true
            this()
        }
    }
}

// Keeps digits and one decimal point with at most two decimals, without leading zeros
fun String.sanitizeAmountInput(): String {
    // "1,234.567" becomes "1234.56", ".5" becomes "0.5", "007" becomes "7" and "1.2." becomes
    // "1.2". All-zero input such as "000" ends as an empty string.
    val withoutCommas = replace(",", "")
    val digitsOnly = Regex("[^\\d.]").replace(withoutCommas, "")
    // Drops everything after the first two characters following the first point.
    val twoDecimals = Regex("(?<=\\..{2}).*").replace(digitsOnly, "")
    var normalized = Regex("^\\.").replace(twoDecimals, "0.")
    var pointCount = 0
    for (ch in normalized) {
        if (ch == '.') {
            pointCount++
        }
    }
    // Assumes the extra point was typed last, and drops only that one character.
    if (pointCount > 1) {
        normalized = normalized.dropLast(1)
    }
    // This also strips the "0" added before a leading point, so it is restored on the next line.
    val trimmed = normalized.trimStart('0')
    return if (trimmed.startsWith(".")) "0".plus(trimmed) else trimmed
}

abstract class ClassNamedObject {
    /**
     * Anonymous objects have no simple name, so both toString and hashCode throw for them. Classes
     * with the same simple name in different packages share a hash.
     */
    override fun hashCode(): Int = toString().hashCode()

    override fun toString(): String = this::class.simpleName!!
}

fun CurrencyDto.toCurrencyEntity(): CurrencyEntity {
    val symbol = symbol
    // Backslashes are stripped from the symbol, and a null symbol stays null.
    return CurrencyEntity(code, name, country, symbol?.replace("\\", ""), flag)
}

/** Amount (and phone) input cleaned to digits with one decimal point; see sanitizeAmountInput. */
fun normalizeNumberString(value: String): String = value.sanitizeAmountInput()

/**
 * Phone validation with libphonenumber: (true, international form) for a valid number, otherwise
 * (false, the input); see formatPhoneNumber. isoRegion applies when the number has no country code.
 */
fun resolveMessage(number: String, isoRegion: String): Pair<Boolean, String> =
    number.formatPhoneNumber(isoRegion)

/** The number in the text, or 0.0 when it does not parse; see toDoubleOrZero. */
fun parseDoubleOrZero(value: String): Double = value.toDoubleOrZero()

/** The number in the text, or null when it does not parse. */
fun parseOrNull(value: String): Double? = value.toDoubleOrNull()

/** value kept within min..max. */
fun coerceInDouble(value: Double, min: Double, max: Double): Double = value.coerceIn(min, max)
