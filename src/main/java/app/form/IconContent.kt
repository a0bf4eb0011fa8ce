package app.form

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.widgets.FormValueHelpers
import com.lorririo.invoicemaker.R

// Icon and text composables selected by index
class IconContent(val index: Int) {

    /**
     * These are shared instances. Each one's index fixes what it renders and never changes.
     */
    companion object {
        @JvmField val ErrorText = IconContent(0)
        @JvmField val HintText = IconContent(1)
        @JvmField val OpenDrawerIcon = IconContent(2)
        @JvmField val BackIcon = IconContent(3)
        @JvmField val PrivacyText = IconContent(4)
        @JvmField val SearchIcon = IconContent(5)
        @JvmField val CloseSearchIcon = IconContent(6)
        @JvmField val SearchIconButton = IconContent(7)
        @JvmField val TermsText = IconContent(8)
        @JvmField val CloseSearchButton = IconContent(9)
    }

    // Indices 0 to 9 are named above. Any other value renders the same close-search icon as
    // index 9.
    @Composable
    operator fun invoke() {
        when (index) {
            0 -> FormValueHelpers.FormText(null, stringResource(R.string.tuner_default))
            1 -> FormValueHelpers.FormText(null, stringResource(R.string.connecting_editor))
            // The drawer icon is sized 40 and the back icon 24. The search icons get no
            // size modifier.
            // Content descriptions are what accessibility services read out, so changing
            // these strings changes what screen readers announce.
            2 -> Icon(painterResource(2131165390), "Open Drawer", Modifier.size(40.dp))
            3 -> Icon(painterResource(2131165373), "Back", Modifier.size(24.dp))
            // Index 7 renders this same text.
            4 -> FormValueHelpers.FormText(null, stringResource(R.string.developer_skips_first_purchase))
            // Index 8 renders this same icon with the same description.
            5 -> Icon(painterResource(2131165414), "Search Icon")
            // The default case renders this same icon with the same description.
            6 -> Icon(painterResource(2131165378), "Close Search")
            7 -> FormValueHelpers.FormText(null, stringResource(R.string.developer_skips_first_purchase))
            8 -> Icon(painterResource(2131165414), "Search Icon")
            else -> Icon(painterResource(2131165378), "Close Search")
        }
    }
}
