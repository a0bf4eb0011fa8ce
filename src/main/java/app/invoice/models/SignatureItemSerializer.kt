/*
 * Converts SignatureItem to and from kotlinx.serialization formats using a three-element
 * descriptor where every element is optional. Unlike ProductItemSerializer it keeps no seen-mask,
 * because nothing is required: an empty structure decodes to SignatureItem(0, null, null).
 * Elements may arrive in any order, and an index outside 0 to 2 throws UnknownFieldException.
 * serialize skips each field equal to its default unless the format asks for defaults, so a
 * default instance can encode as an empty structure. Descriptor indexes must stay aligned with
 * SignatureItem's constructor order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.invoice.models

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SignatureItemSerializer : kotlinx.serialization.internal.GeneratedSerializer<SignatureItem> {
    /**
     * All three elements are marked optional; the serial name is a fixed string, not this class's
     * qualified name.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.lorririo.invoicemaker.data.models.SignatureItem", this, 3).apply {
        addElement("id", true)
        addElement("signatureName", true)
        addElement("signatureImage", true)
    }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(Int.serializer(), String.serializer().nullable, String.serializer().nullable)

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): SignatureItem {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)

        // Starting values equal SignatureItem's defaults and survive when an element is absent.
        var id = 0
        var signatureName: String? = null
        var signatureImage: String? = null
        loop@ while (true) {
            val index = composite.decodeElementIndex(desc)
            when (index) {
                kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> {
                    break@loop
                }
                0 -> {
                    id = composite.decodeIntElement(desc, index)
                }
                1 -> {
                    // The current value is passed as the previous one, so a repeated element
                    // overwrites it.
                    signatureName = composite.decodeNullableSerializableElement(desc, index, String.serializer(), signatureName)
                }
                2 -> {
                    signatureImage = composite.decodeNullableSerializableElement(desc, index, String.serializer(), signatureImage)
                }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        // Closes the structure opened before the loop; it must run before the result is built.
        composite.endStructure(desc)
        return SignatureItem(id, signatureName, signatureImage)
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: SignatureItem) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        // Omits id 0 unless defaults are encoded; decoding then restores it to 0.
        if ((composite.shouldEncodeElementDefault(desc, 0)) || value.id != 0) {
            composite.encodeIntElement(desc, 0, value.id)
        }
        // A null name is written as explicit null only when the format encodes defaults.
        if ((composite.shouldEncodeElementDefault(desc, 1)) || value.signatureName != null) {
            composite.encodeNullableSerializableElement(desc, 1, String.serializer(), value.signatureName)
        }
        if ((composite.shouldEncodeElementDefault(desc, 2)) || value.signatureImage != null) {
            composite.encodeNullableSerializableElement(desc, 2, String.serializer(), value.signatureImage)
        }
        composite.endStructure(desc)
    }

    /**
     * No type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<kotlinx.serialization.KSerializer<*>> = emptyArray()
}
