/*
 * Holds one bank account's bank name, account name and number under an integer id.
 */
package app.invoicing.entity

data class BankInfoEntity(
    val id: Int,
    val bankName: String,
    val accountName: String,
    val accountNumber: String,
)
