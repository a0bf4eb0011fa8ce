/*
 * Wraps Material 3 buttons in a few fixed forms: a filled button whose colours go to
 * ButtonDefaults.buttonColors, an outlined button, and an icon button that shows the Add icon. The
 * overload that takes containerColor and every member of the Buttons holder only forward to the
 * top-level functions. A change to a top-level function therefore reaches each of its aliases too.
 */
package app.buttons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A filled button; color fills it and contentColor draws its text. */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    onClick: () -> Unit,
) {
    // Both colours go straight to buttonColors, and the other colour slots keep the defaults of
    // buttonColors.
    Button(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(containerColor = color, contentColor = contentColor),
    ) {
        Text(text)
    }
}

/** The same button, for callers that name its colour containerColor. */
@Composable
fun PrimaryButton(modifier: Modifier = Modifier, text: String, containerColor: Color, onClick: () -> Unit) {
    // contentColor stays at its default here. A call that names neither colour resolves to the
    // first overload, because this one requires containerColor.
    PrimaryButton(modifier = modifier, text = text, color = containerColor, onClick = onClick)
}

/** An outlined button, e.g. Cancel beside a PrimaryButton. */
@Composable
fun SecondaryButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) {
    OutlinedButton(onClick = onClick, modifier = modifier) {
        Text(text)
    }
}

/** The add action of a top bar. */
@Composable
fun AddButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = modifier) {
        // With a null contentDescription, the icon adds no spoken label of its own.
        Icon(Icons.Default.Add, contentDescription = null)
    }
}

/** The same buttons under the holder names the decompiled callers use (also as buttons.Buttons). */
object Buttons {
    @Composable
    fun PrimaryButton(modifier: Modifier = Modifier, text: String, color: Color = Color.Unspecified, onClick: () -> Unit) {
        // The package-qualified name is required here: inside this object, a bare PrimaryButton
        // would resolve to this member and call itself without end.
        app.buttons.PrimaryButton(modifier = modifier, text = text, color = color, onClick = onClick)
    }

    @Composable
    fun SecondaryButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) {
        app.buttons.SecondaryButton(modifier = modifier, text = text, onClick = onClick)
    }

    /** A PrimaryButton with both colours. */
    @Composable
    fun ColoredButton(
        modifier: Modifier = Modifier,
        text: String,
        color: Color = Color.Unspecified,
        contentColor: Color = Color.Unspecified,
        onClick: () -> Unit,
    ) {
        // The arguments are positional, in parameter order. Only the five-parameter top-level
        // overload takes a contentColor.
        app.buttons.PrimaryButton(modifier, text, color, contentColor, onClick)
    }

    /**
     * These lower-case aliases forward to the top-level functions in the same way as the members
     * above.
     */
    @Composable
    fun primaryButton(modifier: Modifier = Modifier, text: String, color: Color = Color.Unspecified, onClick: () -> Unit) {
        app.buttons.PrimaryButton(modifier = modifier, text = text, color = color, onClick = onClick)
    }

    @Composable
    fun secondaryButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) {
        app.buttons.SecondaryButton(modifier = modifier, text = text, onClick = onClick)
    }
}
