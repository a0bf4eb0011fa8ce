/*
 * Turns EditDeleteInvoiceProduct to and from a structure under a fixed serial name with two
 * optional elements. Decoding reads elements in any order and records in a bitmask which ones
 * arrived. Missing elements fall back to the class defaults. Encoding leaves out elements that
 * still hold their default, unless the format asks for defaults.
 */
package app.invoice.estimate

import app.invoice.models.InvoiceEstimateProductItem
import app.invoice.models.InvoiceEstimateProductItemSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object EditDeleteInvoiceProductSerializer : GeneratedSerializer<EditDeleteInvoiceProduct> {
    /**
     * The count of 2 must match the two addElement calls and the indices 0 and 1 used below. Both
     * elements are marked optional, so the input may leave out either one.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lorririo.invoicemaker.ui.screens.create_invoice_estimate.CreateInvoiceEstimateEvent.EditDeleteInvoiceProduct", this, 2).apply {
        addElement("productItem", true)
        addElement("currencyIso", true)
    }

    /**
     * Positions match the element indices: 0 is the nullable product item, 1 is the currency
     * string.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(InvoiceEstimateProductItemSerializer.nullable, String.serializer())
    }

    override fun deserialize(decoder: Decoder): EditDeleteInvoiceProduct {
        val descriptor = descriptor
        val beginStructure = decoder.beginStructure(descriptor)
        var obj: Any? = null
        var str: String? = null
        // i records which elements were read: bit 1 is set for productItem and bit 2 for
        // currencyIso.
        var z = true
        var i = 0
        while (z) {
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
            // -1 is the decoder's end-of-structure marker, which ends the loop.
            if (decodeElementIndex == -1) {
                z = false
            } else if (decodeElementIndex == 0) {
                // The earlier obj is passed as the old value, so a repeated key is decoded against
                // what was already read.
                obj = beginStructure.decodeNullableSerializableElement(descriptor, 0, InvoiceEstimateProductItemSerializer, obj as InvoiceEstimateProductItem?)
                i = i or 1
            } else if (decodeElementIndex == 1) {
                str = beginStructure.decodeStringElement(descriptor, 1)
                i = i or 2
            } else {
                // Any other index means the input does not fit this two-element descriptor, so
                // decoding stops.
                throw SerializationException("An unknown field for index $decodeElementIndex")
            }
        }
        beginStructure.endStructure(descriptor)
        val editDeleteInvoiceProduct = EditDeleteInvoiceProduct()
        // Example: input holding only currencyIso leaves i = 2, so productItem stays null and
        // currencyIso is taken from str.
        if (i and 1 == 0) {
            editDeleteInvoiceProduct.productItem = null
        } else {
            editDeleteInvoiceProduct.productItem = obj as InvoiceEstimateProductItem?
        }
        if (i and 2 == 0) {
            editDeleteInvoiceProduct.currencyIso = ""
        } else {
            // str is non-null here because bit 2 is set only right after str is assigned.
            editDeleteInvoiceProduct.currencyIso = str!!
        }
        return editDeleteInvoiceProduct
    }

    override fun serialize(encoder: Encoder, value: EditDeleteInvoiceProduct) {
        val descriptor = descriptor
        val beginStructure = encoder.beginStructure(descriptor)
        // Element 0 is written when the format wants defaults or the item is non-null. Otherwise a
        // null item is left out, which matches the decoder's null default.
        val shouldEncodeElementDefault = beginStructure.shouldEncodeElementDefault(descriptor, 0)
        val obj = value.productItem
        if (shouldEncodeElementDefault || obj != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 0, InvoiceEstimateProductItemSerializer, obj)
        }
        val shouldEncodeElementDefault2 = beginStructure.shouldEncodeElementDefault(descriptor, 1)
        val str = value.currencyIso
        // An empty currency is left out in the same way, and decoding gives it back as "".
        if (shouldEncodeElementDefault2 || str != "") {
            beginStructure.encodeStringElement(descriptor, 1, str)
        }
        beginStructure.endStructure(descriptor)
    }

    /**
     * The event has no type parameters, so there are no serializers to supply.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
