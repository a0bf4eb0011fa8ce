package app.invoice.estimate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What the invoice/estimate editor asks of the navigation (the pickers are other screens) and
 * tells it (saved, deleted, leave). EditDeleteInvoiceProduct and NavigateToCreateProductScreen
 * carry data and stand in their own files.
 */
@Serializable
sealed interface CreateInvoiceEstimateEvent

private const val EVENT = "com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateEvent"

@Serializable
@SerialName("$EVENT.NavigateToBusinessScreen")
data object NavigateToBusinessScreen : CreateInvoiceEstimateEvent

@Serializable
@SerialName("$EVENT.NavigateToClientScreen")
data object NavigateToClientScreen : CreateInvoiceEstimateEvent

@Serializable
@SerialName("$EVENT.NavigateToProductScreen")
data object NavigateToProductScreen : CreateInvoiceEstimateEvent

@Serializable
@SerialName("$EVENT.NavigateToSignatureScreen")
data object NavigateToSignatureScreen : CreateInvoiceEstimateEvent

@Serializable
@SerialName("$EVENT.NavigateToViewInvoiceProducts")
data object NavigateToViewInvoiceProducts : CreateInvoiceEstimateEvent

@Serializable
@SerialName("$EVENT.NavigateUp")
data object NavigateUp : CreateInvoiceEstimateEvent

@Serializable
@SerialName("$EVENT.OnDeleted")
data object OnDeleted : CreateInvoiceEstimateEvent

@Serializable
@SerialName("$EVENT.OnSaved")
data object OnSaved : CreateInvoiceEstimateEvent
