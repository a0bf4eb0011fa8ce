/*
 * Handles a finished bank info dialog: logs an event named by mode, passes the item to onBankInfo,
 * then calls onDone.
 */
package app.invoice.estimate

import app.invoice.models.BankInfoItem

class BankInfoActionHandler(
    val logEvent: (String) -> Unit,
    val onBankInfo: (BankInfoItem) -> Unit,
    val onDone: () -> Unit,
    val mode: Int
) : (BankInfoItem) -> Unit {

    // Mode 0 is the add dialog, any other mode the selection dialog
    override fun invoke(result: BankInfoItem) {
        when (mode) {
            0 -> {
                logEvent("add_bank_info_save_btn_clicked")
                // Both branches forward the item before onDone runs; only the logged event name
                // differs.
                onBankInfo(result)
                onDone()
            }
            else -> {
                logEvent("select_bank_info_done_btn_clicked")
                onBankInfo(result)
                onDone()
            }
        }
    }
}
