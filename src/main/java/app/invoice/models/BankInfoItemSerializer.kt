/*
 * Converts BankInfoItem to and from any kotlinx.serialization format through a four-element
 * descriptor in constructor order. deserialize accepts elements in any order, records each arrival
 * as one bit of a mask, and gives absent fields the data class defaults. serialize leaves out a
 * field still at its default unless the format asks for defaults. The element index links the
 * descriptor, childSerializers, the decode branches and the encode calls, so all of them must
 * change in step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.invoice.models

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object BankInfoItemSerializer : GeneratedSerializer<BankInfoItem> {
  /**
   * The serial name, not the Kotlin class name, identifies this type to formats; the true flag on
   * each addElement marks that element optional, so input may omit it.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.lorririo.invoicemaker.data.models.BankInfoItem", this, 4).apply {
        addElement("id", true)
        addElement("bankName", true)
        addElement("accountName", true)
        addElement("accountNumber", true)
      }

  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(Int.serializer(), String.serializer(), String.serializer(), String.serializer())
  }

  override fun deserialize(decoder: Decoder): BankInfoItem {
    return decoder.decodeStructure(descriptor) {
      // Bit n of seenItems is set when element n is decoded; for example, input holding only
      // bankName and accountNumber leaves 0x2 or 0x8 = 0xA, so id becomes 0 and accountName
      // becomes empty.
      var seenItems = 0
      var idSerialized = 0
      var bankNameSerialized: String? = null
      var accountNameSerialized: String? = null
      var accountNumberSerialized: String? = null

      var decodeDone = false

      // Loops until the decoder reports DECODE_DONE; any other index outside 0 to 3 throws
      // UnknownFieldException.
      while (!decodeDone) when (val elementIndex = decodeElementIndex(descriptor)) {
        DECODE_DONE -> decodeDone = true
        0 -> {
          idSerialized = decodeIntElement(
            descriptor = descriptor, index = 0
          )
          seenItems = seenItems or 0x1
        }

        1 -> {
          bankNameSerialized = decodeStringElement(
            descriptor = descriptor, index = 1
          )
          seenItems = seenItems or 0x2
        }

        2 -> {
          accountNameSerialized = decodeStringElement(
            descriptor = descriptor, index = 2
          )
          seenItems = seenItems or 0x4
        }

        3 -> {
          accountNumberSerialized = decodeStringElement(
            descriptor = descriptor, index = 3
          )
          seenItems = seenItems or 0x8
        }

        else -> throw UnknownFieldException(
          elementIndex
        )
      }
      // Each !! is reached only when its bit is set, and a bit is set only after that string was
      // decoded, so none of them can fail.
      BankInfoItem(
        id = if (seenItems and 0x1 == 0) 0 else idSerialized,
        bankName = if (seenItems and 0x2 == 0) "" else bankNameSerialized!!,
        accountName = if (seenItems and 0x4 == 0) "" else accountNameSerialized!!,
        accountNumber = if (seenItems and 0x8 == 0) "" else accountNumberSerialized!!,
      )
    }
  }

  override fun serialize(encoder: Encoder, value: BankInfoItem) {
    encoder.encodeStructure(descriptor) {
      // shouldEncodeElementDefault follows the format's encodeDefaults setting; with it off, a
      // default-valued field is omitted and deserialize restores the same default, so the value
      // survives a round trip.
      if (shouldEncodeElementDefault(descriptor, 0) || value.id != 0) {
        encodeIntElement(
          descriptor = descriptor, index = 0, value = value.id
        )
      }
      if (shouldEncodeElementDefault(descriptor, 1) || value.bankName != "") {
        encodeStringElement(
          descriptor = descriptor, index = 1, value = value.bankName
        )
      }
      if (shouldEncodeElementDefault(descriptor, 2) || value.accountName != "") {
        encodeStringElement(
          descriptor = descriptor, index = 2, value = value.accountName
        )
      }
      if (shouldEncodeElementDefault(descriptor, 3) || value.accountNumber != "") {
        encodeStringElement(
          descriptor = descriptor, index = 3, value = value.accountNumber
        )
      }
    }
  }
  /**
   * BankInfoItem is not generic, so there are no type-parameter serializers.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
