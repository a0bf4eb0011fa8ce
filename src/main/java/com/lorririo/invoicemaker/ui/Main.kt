package com.lorririo.invoicemaker.ui

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.navigation.ContentSlot
import mainscreen.Navigator

/** The app's root composable: ContentSlot kind 0 over the activity's MainVm. */
@Composable
fun Main(navigator: Navigator) {
    val mainVm = viewModel<MainVm>()
    ContentSlot(0, navigator, mainVm)()
}
