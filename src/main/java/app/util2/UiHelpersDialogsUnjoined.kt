// The dialogs of app/util2/UiHelpersDialogs.kt that no job's screen opens, moved here unchanged:
// CurrencyAmountDialog (an amount with its type, over CurrencyAmountContent and FieldChangeHandler's
// tax-type grid) and ConfirmDialog (ActionButtonRow's variant 2, the update-available prompt), all decompiled form
// (T.o_2 composer, restart lambdas) over content classes no file holds.
@file:Suppress("UNCHECKED_CAST")

package app.util2

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.provider.Settings
import android.text.TextUtils
import android.util.Size
import android.util.SizeF
import android.util.TypedValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import com.google.android.gms.ads.AdError
import java.io.Closeable
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.time.LocalDate
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import kotlin.coroutines.coroutineContext
import kotlin.enums.EnumEntries
import app.invoice.models.BankInfoItem
import components.DateConfirmAction
import components.DateDismissAction
import components.SlideOffset
import app.ui.navigation.SnackbarContent
import datepicker.DatePickerDialogRestart
import dialogs.AmountInputContent
import dialogs.AmountInputDialogRestart
import dialogs.BankInfoDialogRestart
import dialogs.ConfirmContent
import dialogs.ConfirmDialogRestart
import dialogs.CountryPickerDialogRestart
import dialogs.CurrencyAmountContent
import dialogs.CurrencyAmountDialogRestart
import dialogs.DatePickerContent
import dialogs.DismissAction
import dialogs.EditBankInfoContent
import dialogs.EditBankInfoDialogRestart
import dialogs.FormatListContent
import dialogs.InputDialogRestart
import dialogs.PickerListContent
import dialogs.SnackbarRestart
import dialogs.TextInputContent
import dialogs.ToggleConfirmContent
import dialogs.ToggleConfirmDialogRestart
import options.AmountType
import options.Country
import options.CurrencyOption
import options.FormatOption


/**
 * Shows an amount dialog with a type choice and a text field only while show is true, and keeps
 * four state holders across passes. onDone takes two untyped values, which CurrencyAmountContent
 * supplies.
 */
fun CurrencyAmountDialog(
    show: Boolean,
    currencyIso: String,
    amount: Double,
    type: AmountType?,
    text: String?,
    onVisible: () -> Unit,
    onGone: () -> Unit,
    onDismiss: () -> Unit,
    onDone: (Any?, Any?) -> Unit,
    composer: T.o_2,
    changed: Int,
) {
    composer.Z(2139954318)
    // Each of the nine parameters adds one of two bit values in its own three-bit group, and each
    // group sits three bits above the previous one. For example, show adds 4 or 2, currencyIso 32
    // or 16, and onDone 67108864 or 33554432. changed is ORed in as it stands.
    val dirty = changed or (if (composer.i(show)) 4 else 2) or (if (composer.h(currencyIso)) 32 else 16) or
        (if (composer.d(amount)) 256 else 128) or (if (composer.h(type)) 2048 else 1024) or
        (if (composer.h(text)) 16384 else 8192) or (if (composer.j(onVisible)) 131072 else 65536) or
        (if (composer.j(onGone)) 1048576 else 524288) or (if (composer.j(onDismiss)) 8388608 else 4194304) or
        (if (composer.j(onDone)) 67108864 else 33554432)
    // The mask keeps bit 0 plus the lower two bits of every group. 38347922 matches only when bit
    // 0 is clear and every group holds its smaller value, such as show adding 2 rather than 4. The
    // skip path also needs composer.C() to return true.
    if ((0x2492493 and dirty) == 38347922 && composer.C()) {
        composer.S()
    } else {
        val empty = T.k_2.a
        // onVisible runs on every pass that reaches this branch while show is true, not once per
        // opening.
        if (show) {
            onVisible()
            composer.X(-1649079255)
            // Each slot is filled only when its read returns the empty marker. So firstState and
            // lastState start false, and typeState and inputState take type and text only on first
            // creation. Later type or text arguments do not reset them.
            var first = composer.M()
            if (first === empty) {
                first = T.b_2.u(false)
                composer.i0(first)
            }
            val firstState = first as T.X_2
            var selectedType = A.s_2.e(-1649077225, composer, false)
            if (selectedType === empty) {
                selectedType = T.b_2.u(type)
                composer.i0(selectedType)
            }
            val typeState = selectedType as T.X_2
            var input = A.s_2.e(-1649074728, composer, false)
            if (input === empty) {
                input = T.b_2.u(text)
                composer.i0(input)
            }
            val inputState = input as T.X_2
            var last = A.s_2.e(-1649072047, composer, false)
            if (last === empty) {
                last = T.b_2.u(false)
                composer.i0(last)
            }
            val lastState = last as T.X_2
            composer.q(false)
            composer.X(-1649069574)
            // This is true only when the onGone group reads exactly 1048576, the value added when
            // composer.j(onGone) returned true. In that case a new DismissAction replaces the
            // stored one, so a stale onGone is not kept.
            val goneChanged = (dirty and 0x380000) == 1048576
            var dismiss = composer.M()
            if (goneChanged || dismiss === empty) {
                dismiss = DismissAction(onGone, 3)
                composer.i0(dismiss)
            }
            composer.q(false)
            I1.b_2.c(
                dismiss as () -> Unit, null,
                b0.i_2.d(
                    -1263447780,
                    CurrencyAmountContent(currencyIso, firstState, typeState, inputState, lastState, onDismiss, amount, onDone),
                    composer
                ),
                composer, 384, 2
            )
        }
    }
    // The object stored in scope.d captures every argument together with the incoming changed
    // value rather than dirty.
    val scope = composer.u()
    if (scope != null) {
        scope.d = CurrencyAmountDialogRestart(show, currencyIso, amount, type, text, onVisible, onGone, onDismiss, onDone, changed)
    }
}

fun ConfirmDialog(
    show: Boolean,
    onVisible: () -> Unit,
    onGone: () -> Unit,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    composer: T.o_2,
    changed: Int,
) {
    composer.Z(-1864790269)
    val dirty = changed or (if (composer.i(show)) 4 else 2) or (if (composer.j(onVisible)) 32 else 16) or
        (if (composer.j(onGone)) 256 else 128) or (if (composer.j(onDismiss)) 2048 else 1024) or
        (if (composer.j(onConfirm)) 16384 else 8192)
    // The skip rule is the same, over five groups. 9362 is 2 + 16 + 128 + 1024 + 8192, the smaller
    // value for show, onVisible, onGone, onDismiss and onConfirm, with bit 0 of changed clear.
    if ((dirty and 0x2493) == 9362 && composer.C()) {
        composer.S()
    } else {
        val empty = T.k_2.a
        if (show) {
            onVisible()
            composer.X(1515706749)
            // 256 is the larger value of the onGone group. The DismissAction is rebuilt, here with
            // variant 8 rather than the 3 used above, when that check was true or the slot is
            // still empty.
            val goneChanged = (dirty and 0x380) == 256
            var dismiss = composer.M()
            if (goneChanged || dismiss === empty) {
                dismiss = DismissAction(onGone, 8)
                composer.i0(dismiss)
            }
            composer.q(false)
            I1.b_2.c(
                dismiss as () -> Unit, null,
                b0.i_2.d(-1193042635, ConfirmContent(onDismiss, onConfirm, 2), composer),
                composer, 384, 2
            )
        }
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = ConfirmDialogRestart(show, onVisible, onGone, onDismiss, onConfirm, changed, 2)
    }
}
