package app.form

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import holders.SharedViewModels

// What a screen asks of the shell's top and bottom bars. Each applies after the composition that
// calls it, to the view models the shell shares with every screen.

@Composable
fun TopBarTitle(title: String) {
    SideEffect { SharedViewModels.formViewModel?.setTitle(title) }
}

@Composable
fun TopBarActions(actions: @Composable RowScope.() -> Unit) {
    SideEffect { SharedViewModels.formViewModel?.setContent(actions) }
}

@Composable
fun TopBarVisible(visible: Boolean) {
    SideEffect { SharedViewModels.formViewModel?.topBarVisible?.value = visible }
}

@Composable
fun DrawerIconVisible(visible: Boolean) {
    SideEffect { SharedViewModels.formViewModel?.drawerIconVisible?.value = visible }
}

@Composable
fun BottomBarVisible(visible: Boolean) {
    SideEffect { SharedViewModels.bottomAppBarVm?.setVisible(visible) }
}

/** Sets the title and actions again, e.g. when a screen comes back to the front. */
fun updateTopBar(title: String, actions: @Composable RowScope.() -> Unit) {
    SharedViewModels.formViewModel?.setTitle(title)
    SharedViewModels.formViewModel?.setContent(actions)
}
