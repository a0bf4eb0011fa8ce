/*
 * Converts ProductItem to and from any kotlinx.serialization format through a five-element
 * descriptor in fixed index order. deserialize accepts elements in whatever order the decoder
 * reports them, records which indexes appeared, and requires only productName and productPrice.
 * serialize always writes those two, and writes the other three only when they differ from their
 * defaults or the format asks for defaults. The file-wide Suppress permits the call to the
 * library's internal throwMissingFieldException. Indexes in the descriptor, childSerializers and
 * both methods must stay aligned with each other and with ProductItem's constructor order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.invoice.models

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ProductItemSerializer : kotlinx.serialization.internal.GeneratedSerializer<app.invoice.models.ProductItem> {
    /**
     * The second addElement argument marks an element optional; the serial name is a fixed string,
     * not this class's qualified name.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.lorririo.invoicemaker.data.models.ProductItem", this, 5).apply {
        addElement("id", true)
        addElement("productName", false)
        addElement("productPrice", false)
        addElement("unitOfMeasure", true)
        addElement("description", true)
    }

    /**
     * One serializer per element index; indexes 3 and 4 are nullable to match the optional String
     * fields.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(Int.serializer(), String.serializer(), Double.serializer(), String.serializer().nullable, String.serializer().nullable)

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): app.invoice.models.ProductItem {
        val desc = descriptor
        // Every beginStructure here is paired with the endStructure call after the loop.
        val composite = decoder.beginStructure(desc)

        // one bit per element that was read
        var seen = 0

        // These starting values match ProductItem's defaults, so absent optional elements decode
        // to 0 or null.
        var id = 0
        var productName: String? = null
        var productPrice = 0.0
        var unitOfMeasure: String? = null
        var description: String? = null
        loop@ while (true) {
            // The decoder returns the next element index, or DECODE_DONE when the structure ends.
            val index = composite.decodeElementIndex(desc)
            when (index) {
                kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> {
                    break@loop
                }
                0 -> {
                    id = composite.decodeIntElement(desc, index)
                    seen = seen or 0x00000001
                }
                1 -> {
                    productName = composite.decodeStringElement(desc, index)
                    seen = seen or 0x00000002
                }
                2 -> {
                    productPrice = composite.decodeDoubleElement(desc, index)
                    seen = seen or 0x00000004
                }
                3 -> {
                    // The current value is passed as the previous value, so a repeated element
                    // replaces the earlier one.
                    unitOfMeasure = composite.decodeNullableSerializableElement(desc, index, String.serializer(), unitOfMeasure)
                    seen = seen or 0x00000008
                }
                4 -> {
                    description = composite.decodeNullableSerializableElement(desc, index, String.serializer(), description)
                    seen = seen or 0x00000010
                }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)
        // productName and productPrice are required
        if (6 != (seen and 6)) {
            // Mask 6 covers bits 2 and 4, indexes 1 and 2; input with only id and productName
            // gives seen 3, and 3 and 6 is 2, so this throws.
            throwMissingFieldException(seen, 6, desc)
        }
        // The mask check guarantees index 1 was decoded, so productName holds a String here.
        return app.invoice.models.ProductItem(id, productName!!, productPrice, unitOfMeasure, description)
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: app.invoice.models.ProductItem) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        // Without default encoding, id 0 is omitted and decoding restores 0 from the starting
        // value.
        if ((composite.shouldEncodeElementDefault(desc, 0)) || value.id != 0) {
            composite.encodeIntElement(desc, 0, value.id)
        }
        // Required elements are written unconditionally, matching the mask check in deserialize.
        composite.encodeStringElement(desc, 1, value.productName)
        composite.encodeDoubleElement(desc, 2, value.productPrice)
        // A null unitOfMeasure is skipped unless defaults are encoded, in which case it is written
        // as an explicit null.
        if ((composite.shouldEncodeElementDefault(desc, 3)) || value.unitOfMeasure != null) {
            composite.encodeNullableSerializableElement(desc, 3, String.serializer(), value.unitOfMeasure)
        }
        if ((composite.shouldEncodeElementDefault(desc, 4)) || value.description != null) {
            composite.encodeNullableSerializableElement(desc, 4, String.serializer(), value.description)
        }
        composite.endStructure(desc)
    }

    /**
     * ProductItem has no type parameters, so this list is empty.
     */
    override fun typeParametersSerializers(): Array<kotlinx.serialization.KSerializer<*>> = emptyArray()
}
