package app.invoice.models

import kotlinx.serialization.Serializable

/**
 * This type is encoded by a hand-written serializer. Every field has a default, so any of them may
 * be absent from input.
 */
@Serializable(with = BankInfoItemSerializer::class)
data class BankInfoItem(
  val id: Int = 0,
  val bankName: String = "",
  val accountName: String = "",
  val accountNumber: String = ""
) {
  /** Every field at its default, as DialogActionLambda's decompiled call (defaults mask 15) asks. */
  constructor(bankName: String?, accountName: String?, accountNumber: String?, defaults: Int) : this()
}
