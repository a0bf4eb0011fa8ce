/*
 * Composable that draws snackbar pieces, chosen by contentKind. Kind 0 passes the message given to
 * invoke, plus a Boolean read from source, to ShowSnackbar. The fallback kind ignores its
 * argument, treats source as the message, and builds a Material3 Snackbar whose action and body
 * both come from SnackbarPart.
 */
package app.ui.navigation

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData as SnackbarMessage
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import callbacks.SnackbarPart
import app.util2.ShowSnackbar

class SnackbarContent @JvmOverloads constructor(
    @JvmField val source: Any,
    @JvmField val contentKind: Int
) {

    @Composable
    operator fun invoke(p1: Any) {
        when (contentKind) {
            0 -> {
                val data = p1 as SnackbarMessage
                // Source must be a State holding a Boolean. Reading value during composition makes
                // this call recompose when the flag changes.
                val flow = (source as State<*>).value as Boolean
                ShowSnackbar(data, flow)
            }
            1 -> error("SnackbarContent kind 1 (a text field) is built by no file: see SnackbarContentKinds.kt")
            else -> {
                // The bar sits above the system navigation bar, with 15 dp horizontal and 10 dp
                // vertical padding added.
                val paddingContainer = Modifier.navigationBarsPadding().padding(
                    15.dp,
                    10.dp
                )
                val themeShape = colorResource(2131034158)
                val data = source as SnackbarMessage
                // SnackbarPart kind 0 fills the action slot and kind 1 fills the content slot, and
                // both read the same message.
                val callback1 = SnackbarPart(data, 0)
                val ptr1: @Composable () -> Unit = { callback1() }
                val callback2 = SnackbarPart(data, 1)
                val ptr2: @Composable () -> Unit = { callback2() }
                // No dismiss action is passed, and actionOnNewLine set to true places the action
                // below the text.
                Snackbar(
                    paddingContainer,
                    ptr1,
                    null,
                    true,
                    contentColor = themeShape,
                    content = ptr2,
                )
            }
        }
    }
}
