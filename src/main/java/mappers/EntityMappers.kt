/*
 * Converts between the screen models and the Room entities, in both directions for clients,
 * businesses, bank details, products, signatures, estimates and invoices, and only from entity to
 * model for templates. Every mapper passes fields by position, so each call depends on the
 * constructor's parameter order. Swapping two parameters of the same type on either side would
 * still compile and would silently exchange their values. Going back from a stored invoice or
 * estimate, the product list is narrowed by type, so entries of any other kind do not reach the
 * screens.
 */
package mappers

import app.invoice.models.BankInfoItem
import app.invoice.models.BusinessItem
import app.invoice.models.ClientItem
import app.invoice.models.EstimateItem
import app.invoice.models.InvoiceEstimateProductItem
import app.invoice.models.InvoiceItem
import app.invoice.models.ProductItem
import app.invoice.models.SignatureItem
import app.invoice.models.Template
import app.invoicing.entity.BankInfoEntity
import app.invoicing.entity.BusinessEntity
import app.invoicing.entity.ClientEntity
import app.invoicing.entity.EstimateEntity
import app.invoicing.entity.InvoiceEntity
import app.invoicing.entity.ProductEntity
import app.invoicing.entity.SignatureEntity
import app.invoicing.entity.TemplateEntity

// The models the screens use and the entities the DAOs store hold the same fields; these copy one
// into the other, field for field.

fun ClientItem.toClientEntity() = ClientEntity(
    id, clientName, clientEmail, clientPhoneIso, clientPhone, clientMobileIso, clientMobile,
    clientFax, clientAddressOne, clientAddressTwo, clientAddressThree,
)

/**
 * Gives the same result as toClientEntity, so a ClientItem can be mapped with the toEntity name
 * that the other models use.
 */
fun ClientItem.toEntity() = toClientEntity()

fun ClientEntity.toClient() = ClientItem(
    id, clientName, clientEmail, clientPhoneIso, clientPhone, clientMobileIso, clientMobile,
    clientFax, clientAddressOne, clientAddressTwo, clientAddressThree,
)

fun BusinessItem.toEntity() = BusinessEntity(
    id, businessName, businessImage, businessOwnerName, businessRegistrationNumber,
    businessAddressOne, businessAddressTwo, businessAddressThree, businessEmail, businessPhoneIso,
    businessPhone, businessMobileIso, businessMobile, businessWebsite,
)

fun BusinessEntity.toBusiness() = BusinessItem(
    id, businessName, businessImage, businessOwnerName, businessRegistrationNumber,
    businessAddressOne, businessAddressTwo, businessAddressThree, businessEmail, businessPhoneIso,
    businessPhone, businessMobileIso, businessMobile, businessWebsite,
)

/**
 * Unlike most mappers here, this is a plain function rather than an extension, so callers pass the
 * item as an argument.
 */
fun toBankInfoEntity(bankInfo: BankInfoItem) =
    BankInfoEntity(bankInfo.id, bankInfo.bankName, bankInfo.accountName, bankInfo.accountNumber)

fun BankInfoEntity.toBankInfo() = BankInfoItem(id, bankName, accountName, accountNumber)

fun ProductItem.toEntity() = ProductEntity(id, productName, productPrice, unitOfMeasure, description)

fun ProductEntity.toProduct() = ProductItem(id, productName, productPrice, unitOfMeasure, description)

fun SignatureItem.toEntity() = SignatureEntity(id, signatureName, signatureImage)

fun SignatureEntity.toSignature() = SignatureItem(id, signatureName, signatureImage)

fun toEstimateEntity(estimate: EstimateItem) = with(estimate) {
    EstimateEntity(
        id, estimateNumber, business, client, estimateProducts, discountType, discount, taxName, tax,
        shipping, advancePaid, total, currencyIso, issuedDate, dueDate, paymentMethodId, bankDetail,
        signature, note,
    )
}

/**
 * filterIsInstance keeps only InvoiceEstimateProductItem elements and drops nulls and elements of
 * any other type, so a stored list of three with one null comes back with two.
 */
fun EstimateEntity.toEstimate() = EstimateItem(
    id, estimateNumber, business, client, estimateProducts.filterIsInstance<InvoiceEstimateProductItem>(),
    discountType, discount, taxName, tax, shipping, advancePaid, total, currencyIso, issuedDate,
    dueDate, paymentMethodId, bankDetail, signature, note,
)

fun InvoiceItem.toEntity() = InvoiceEntity(
    id, invoiceNumber, business, client, invoiceProducts, discountType, discount, taxName, tax,
    shipping, advancePaid, total, currencyIso, issuedDate, dueDate, paymentMethodId, bankDetail,
    signature, note, paymentStatusId,
)

/**
 * Narrows invoiceProducts the same way as the estimate mapper does; paymentStatusId, which
 * estimates lack, goes last, as in toEntity.
 */
fun InvoiceEntity.toInvoice() = InvoiceItem(
    id, invoiceNumber, business, client, invoiceProducts.filterIsInstance<InvoiceEstimateProductItem>(),
    discountType, discount, taxName, tax, shipping, advancePaid, total, currencyIso, issuedDate,
    dueDate, paymentMethodId, bankDetail, signature, note, paymentStatusId,
)

fun TemplateEntity.toTemplate() = Template(id, thumbnail, template)

/** The mappers under the name UpdateRecordContinuation calls them by. */
object EntityMappers {
    // The item here is a parameter rather than a receiver, so this member does not match
    // item.toEntity(). That call therefore resolves to the top-level InvoiceItem extension instead
    // of calling itself.
    fun toEntity(item: InvoiceItem) = item.toEntity()
}
