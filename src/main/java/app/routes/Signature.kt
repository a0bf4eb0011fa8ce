/*
 * Turns PremiumRoute into a structure with one boolean element at index 0 and back again.
 * serialize writes that element every time. deserialize reads indices until the decoder reports it
 * is done, so input without the element still yields a route.
 */
package app.routes

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * The serializer of [PremiumRoute], which [ProviderSerializerHolder] hands out. PremiumRoute is a
 * Java class, so the serialization plugin makes none for it. Its one flag is optional and false by
 * default.
 */
object Signature : KSerializer<PremiumRoute> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.lorririo.invoicemaker.core.navigation.Route.PremiumRoute") {
            // Index 0 in serialize and deserialize refers to this single element.
            element<Boolean>("isNavigatingFromSettingOrTopBar", isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: PremiumRoute) =
        encoder.encodeStructure(descriptor) {
            encodeBooleanElement(descriptor, 0, value.isNavigatingFromSettingOrTopBar)
        }

    override fun deserialize(decoder: Decoder): PremiumRoute =
        decoder.decodeStructure(descriptor) {
            // Stays false when the input leaves the element out, which the descriptor allows by
            // marking it optional.
            var flag = false
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> flag = decodeBooleanElement(descriptor, 0)
                    // Ends the loop; any other index, for example 1, throws an
                    // IllegalStateException through error.
                    CompositeDecoder.DECODE_DONE -> break
                    else -> error("Unexpected index $index")
                }
            }
            PremiumRoute(flag)
        }
}
