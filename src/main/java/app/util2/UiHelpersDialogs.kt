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


fun AmountInputDialog(
    show: Boolean,
    currencyIso: String,
    value: String?,
    amount: Double,
    onVisible: () -> Unit,
    onGone: () -> Unit,
    onDismiss: () -> Unit,
    onDone: (String) -> Unit,
    composer: T.o_2,
    changed: Int,
) {
    composer.Z(1294412327)
    val dirty = changed or (if (composer.i(show)) 4 else 2) or (if (composer.h(currencyIso)) 32 else 16) or
        (if (composer.h(value)) 256 else 128) or (if (composer.d(amount)) 2048 else 1024) or
        (if (composer.j(onVisible)) 16384 else 8192) or (if (composer.j(onGone)) 131072 else 65536) or
        (if (composer.j(onDismiss)) 1048576 else 524288) or (if (composer.j(onDone)) 8388608 else 4194304)
    if ((0x492493 and dirty) == 4793490 && composer.C()) {
        composer.S()
    } else if (show) {
        onVisible()
        composer.X(1930075372)
        var text = composer.M()
        val empty = T.k_2.a
        if (text === empty) {
            // The text is seeded from value only on first creation, and later values do not
            // overwrite it.
            text = T.b_2.u(value)
            composer.i0(text)
        }
        val textState = text as T.X_2
        var error = A.s_2.e(1930078082, composer, false)
        if (error === empty) {
            error = T.b_2.u(false)
            composer.i0(error)
        }
        val errorState = error as T.X_2
        composer.q(false)
        composer.X(1930080555)
        val goneChanged = (dirty and 0x70000) == 131072
        var dismiss = composer.M()
        if (goneChanged || dismiss === empty) {
            dismiss = DismissAction(onGone, 5)
            composer.i0(dismiss)
        }
        composer.q(false)
        I1.b_2.c(
            dismiss as () -> Unit, null,
            b0.i_2.d(-1554311115, AmountInputContent(currencyIso, textState, errorState, onDismiss, amount, onDone), composer),
            composer, 384, 2
        )
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = AmountInputDialogRestart(show, currencyIso, value, amount, onVisible, onGone, onDismiss, onDone, changed)
    }
}

fun DatePickerDialog(
    show: Boolean,
    date: LocalDate?,
    date1: LocalDate?,
    date2: LocalDate?,
    onDateSelected: (LocalDate) -> Unit,
    onDismiss: () -> Unit,
    onVisible: () -> Unit,
    onGone: () -> Unit,
    composer: T.o_2,
    changed: Int,
) {
    composer.Z(1466906283)
    val dirty = changed or (if (composer.i(show)) 4 else 2) or (if (composer.j(date)) 32 else 16) or
        (if (composer.j(date1)) 256 else 128) or (if (composer.j(date2)) 2048 else 1024) or
        (if (composer.j(onDateSelected)) 16384 else 8192) or (if (composer.j(onDismiss)) 131072 else 65536) or
        (if (composer.j(onVisible)) 1048576 else 524288) or (if (composer.j(onGone)) 8388608 else 4194304)
    if ((0x492493 and dirty) == 4793490 && composer.C()) {
        composer.S()
    } else {
        composer.U()
        if ((changed and 1) != 0 && !composer.A()) {
            composer.S()
        }
        composer.r()
        if (show) {
            onVisible()
            composer.X(-127015934)
            var selected = composer.M()
            val empty = T.k_2.a
            if (selected === empty) {
                // The selected date is seeded from date only on first creation, so a later date
                // parameter does not reset a pick.
                selected = T.b_2.u(date)
                composer.i0(selected)
            }
            val selectedState = selected as T.X_2
            composer.q(false)
            // The dialog is sized with a 0.9f fraction of the base modifier.
            val modifier = androidx.compose.foundation.layout.c_2.g(f0.p_2.a, 0.9f)
            val colors = Q.U_2.c(q4.a_2.O(2131034141, composer), 0L, 0L, 0L, 0L, 0L, 0L, null, composer, 33554430)
            composer.X(-127007091)
            val goneChanged = (dirty and 0x1c00000) == 8388608
            var dismiss = composer.M()
            if (goneChanged || dismiss === empty) {
                dismiss = DismissAction(onGone, 11)
                composer.i0(dismiss)
            }
            composer.q(false)
            Q.Y_2.a(
                dismiss as () -> Unit,
                b0.i_2.d(708700318, DateConfirmAction(onDateSelected, onDismiss, selectedState, 1), composer),
                modifier,
                b0.i_2.d(-145839140, DateDismissAction(onDismiss, 1), composer),
                null, 0.0f, colors, null,
                b0.i_2.d(-1199210905, DatePickerContent(date, date1, date2, selectedState, 0), composer),
                composer, 100666800
            )
        }
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = DatePickerDialogRestart(show, date, date1, date2, onDateSelected, onDismiss, onVisible, onGone, changed)
    }
}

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
    val dirty = changed or (if (composer.i(show)) 4 else 2) or (if (composer.h(currencyIso)) 32 else 16) or
        (if (composer.d(amount)) 256 else 128) or (if (composer.h(type)) 2048 else 1024) or
        (if (composer.h(text)) 16384 else 8192) or (if (composer.j(onVisible)) 131072 else 65536) or
        (if (composer.j(onGone)) 1048576 else 524288) or (if (composer.j(onDismiss)) 8388608 else 4194304) or
        (if (composer.j(onDone)) 67108864 else 33554432)
    if ((0x2492493 and dirty) == 38347922 && composer.C()) {
        composer.S()
    } else {
        val empty = T.k_2.a
        if (show) {
            onVisible()
            composer.X(-1649079255)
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
    val scope = composer.u()
    if (scope != null) {
        scope.d = CurrencyAmountDialogRestart(show, currencyIso, amount, type, text, onVisible, onGone, onDismiss, onDone, changed)
    }
}

fun TextInputDialog(
    show: Boolean,
    currencyIso: String,
    text: String?,
    onVisible: () -> Unit,
    onGone: () -> Unit,
    onDismiss: () -> Unit,
    onDone: (String) -> Unit,
    composer: T.o_2,
    changed: Int,
) {
    composer.Z(-893287368)
    val dirty = changed or (if (composer.i(show)) 4 else 2) or (if (composer.h(currencyIso)) 32 else 16) or
        (if (composer.h(text)) 256 else 128) or (if (composer.j(onVisible)) 2048 else 1024) or
        (if (composer.j(onGone)) 16384 else 8192) or (if (composer.j(onDismiss)) 131072 else 65536) or
        (if (composer.j(onDone)) 1048576 else 524288)
    if ((0x92493 and dirty) == 599186 && composer.C()) {
        composer.S()
    } else if (show) {
        onVisible()
        composer.X(1257564581)
        var input = composer.M()
        val empty = T.k_2.a
        if (input === empty) {
            input = T.b_2.u(text)
            composer.i0(input)
        }
        val inputState = input as T.X_2
        composer.q(false)
        composer.X(1257567239)
        val goneChanged = (dirty and 0xe000) == 16384
        var dismiss = composer.M()
        if (goneChanged || dismiss === empty) {
            dismiss = DismissAction(onGone, 9)
            composer.i0(dismiss)
        }
        composer.q(false)
        I1.b_2.c(
            dismiss as () -> Unit, null,
            b0.i_2.d(1444350918, TextInputContent(currencyIso, inputState, onDismiss, onDone), composer),
            composer, 384, 2
        )
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = InputDialogRestart(show, currencyIso, text, onVisible, onGone, onDismiss, onDone, changed, 2)
    }
}

fun TwoFieldDialog(
    show: Boolean,
    first: String?,
    second: String?,
    onVisible: () -> Unit,
    onGone: () -> Unit,
    onDismiss: () -> Unit,
    onDone: (String, String) -> Unit,
    composer: T.o_2,
    changed: Int,
) {
    composer.Z(1287586008)
    val dirty = changed or (if (composer.i(show)) 4 else 2) or (if (composer.h(first)) 32 else 16) or
        (if (composer.h(second)) 256 else 128) or (if (composer.j(onVisible)) 2048 else 1024) or
        (if (composer.j(onGone)) 16384 else 8192) or (if (composer.j(onDismiss)) 131072 else 65536) or
        (if (composer.j(onDone)) 1048576 else 524288)
    if ((0x92493 and dirty) == 599186 && composer.C()) {
        composer.S()
    } else if (show) {
        onVisible()
        composer.X(-592802144)
        var firstInput = composer.M()
        val empty = T.k_2.a
        if (firstInput === empty) {
            firstInput = T.b_2.u(first)
            composer.i0(firstInput)
        }
        val firstState = firstInput as T.X_2
        var secondInput = A.s_2.e(-592799967, composer, false)
        if (secondInput === empty) {
            secondInput = T.b_2.u(second)
            composer.i0(secondInput)
        }
        val secondState = secondInput as T.X_2
        composer.q(false)
        composer.X(-592797432)
        val goneChanged = (dirty and 0xe000) == 16384
        var dismiss = composer.M()
        if (goneChanged || dismiss === empty) {
            dismiss = DismissAction(onGone, 13)
            composer.i0(dismiss)
        }
        composer.q(false)
        I1.b_2.c(
            dismiss as () -> Unit, null,
            b0.i_2.d(112883850, TextInputContent(firstState, secondState, onDismiss, onDone), composer),
            composer, 384, 2
        )
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = InputDialogRestart(show, first, second, onVisible, onGone, onDismiss, onDone, changed, 3)
    }
}



fun ExitConfirmDialog(
    show: Boolean,
    onVisible: () -> Unit,
    onGone: () -> Unit,
    onDismiss: () -> Unit,
    onConfirmExit: () -> Unit,
    composer: T.o_2,
    changed: Int,
) {
    composer.Z(-1434542838)
    val dirty = changed or (if (composer.i(show)) 4 else 2) or (if (composer.j(onVisible)) 32 else 16) or
        (if (composer.j(onGone)) 256 else 128) or (if (composer.j(onDismiss)) 2048 else 1024) or
        (if (composer.j(onConfirmExit)) 16384 else 8192)
    // Skips only when every parameter reported its unchanged code and the composer agrees. The
    // unchanged codes are 2, 16, 128, 1024 and 8192, which sum to 9362. Any changed bit (4, 32,
    // 256, 2048, 16384) breaks the match.
    if ((dirty and 0x2493) == 9362 && composer.C()) {
        composer.S()
    } else {
        val empty = T.k_2.a
        // onVisible runs on every composition that is not skipped while show is true, not just
        // once.
        if (show) {
            onVisible()
            composer.X(995032598)
            // 256 in the onGone field means onGone changed, so the remembered dismiss action is
            // rebuilt. Otherwise the stored one is reused.
            val goneChanged = (dirty and 0x380) == 256
            var dismiss = composer.M()
            if (goneChanged || dismiss === empty) {
                dismiss = DismissAction(onGone, 1)
                composer.i0(dismiss)
            }
            composer.q(false)
            I1.b_2.c(
                dismiss as () -> Unit, null,
                b0.i_2.d(-576482664, ConfirmContent(onDismiss, onConfirmExit, 0), composer),
                composer, 384, 2
            )
        }
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = ConfirmDialogRestart(show, onVisible, onGone, onDismiss, onConfirmExit, changed, 0)
    }
}


fun EnableToggleDialog(
    show: Boolean,
    onVisible: () -> Unit,
    onGone: () -> Unit,
    onDismiss: () -> Unit,
    onEnable: () -> Unit,
    composer: T.o_2,
    changed: Int,
) {
    composer.Z(74023297)
    val dirty = (if (composer.i(show)) 4 else 2) or changed or (if (composer.j(onVisible)) 32 else 16) or
        (if (composer.j(onGone)) 256 else 128) or (if (composer.j(onDismiss)) 2048 else 1024) or
        (if (composer.j(onEnable)) 16384 else 8192)
    if ((dirty and 0x2493) == 9362 && composer.C()) {
        composer.S()
    } else if (show) {
        onVisible()
        composer.X(1418285825)
        val goneChanged = (dirty and 0x380) == 256
        var dismiss = composer.M()
        if (goneChanged || dismiss === T.k_2.a) {
            dismiss = DismissAction(onGone, 7)
            composer.i0(dismiss)
        }
        composer.q(false)
        I1.b_2.c(
            dismiss as () -> Unit, null,
            b0.i_2.d(1764270643, ConfirmContent(onDismiss, onEnable, 1), composer),
            composer, 384, 2
        )
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = ConfirmDialogRestart(show, onVisible, onGone, onDismiss, onEnable, changed, 1)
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
    if ((dirty and 0x2493) == 9362 && composer.C()) {
        composer.S()
    } else {
        val empty = T.k_2.a
        if (show) {
            onVisible()
            composer.X(1515706749)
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
