/*
 * A ViewModel that only keeps the Context it is given, with no state or methods of its own.
 */
package com.lorririo.invoicemaker.ui.screens.setting

import android.content.Context
import androidx.lifecycle.ViewModel

class SettingVm(
    private val appContext: Context,
) : ViewModel() {

}
