/*
 * Converts BusinessItem to and from any kotlinx.serialization format through a descriptor of
 * fourteen elements in constructor order. deserialize accepts elements in any order and records
 * each arrival as one bit of an integer mask. It rejects input that lacks businessName and
 * supplies the data class default for every other absent field. serialize always writes
 * businessName, and writes each other field only when it differs from its default or the format
 * asks for defaults. The element index links the descriptor, childSerializers, the decode
 * branches, the mask bits and the encode calls, so adding or reordering a field means changing all
 * five.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.invoice.models

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Opting in to the internal and experimental APIs, together with the file-level suppression,
 * allows use of GeneratedSerializer, PluginGeneratedSerialDescriptor and
 * throwMissingFieldException from the library's internal package.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object BusinessItemSerializer : GeneratedSerializer<BusinessItem> {
  /**
   * 14 is the element count and must equal the number of addElement calls below; the serial name,
   * not the Kotlin class name, is what formats see.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.lorririo.invoicemaker.data.models.BusinessItem", this, 14).apply {
        addElement("id", true)
        // Only businessName is registered as required (false); the other thirteen are optional,
        // matching the fields that have constructor defaults.
        addElement("businessName", false)
        addElement("businessImage", true)
        addElement("businessOwnerName", true)
        addElement("businessRegistrationNumber", true)
        addElement("businessAddressOne", true)
        addElement("businessAddressTwo", true)
        addElement("businessAddressThree", true)
        addElement("businessEmail", true)
        // Each ISO code is a non-null string defaulting to empty, unlike the nullable number that
        // follows it.
        addElement("businessPhoneIso", true)
        addElement("businessPhone", true)
        addElement("businessMobileIso", true)
        addElement("businessMobile", true)
        addElement("businessWebsite", true)
      }

  /**
   * One serializer per element in index order; the nullable wrappers cover the ten String? fields,
   * while index 0 is Int and indices 1, 9 and 11 are plain String.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(Int.serializer(), String.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer(), String.serializer().nullable,
        String.serializer(), String.serializer().nullable,
        String.serializer().nullable)
  }

  /**
   * decodeStructure opens and closes the composite around the block and returns the BusinessItem
   * built at its end.
   */
  override fun deserialize(decoder: Decoder): BusinessItem {
    return decoder.decodeStructure(descriptor) {
      // seenItems holds one bit per element, bit n for index n: 0x1 for id, 0x2 for businessName,
      // up to 0x2000 for businessWebsite.
      var seenItems = 0
      var idSerialized = 0
      // The locals start null even for non-null fields; the mask, not the local, decides whether a
      // value arrived, since a nullable field may decode to null.
      var businessName: String? = null
      var businessImage: String? = null
      var businessOwnerName: String? = null
      var businessRegistrationNumber: String? = null
      var businessAddressOne: String? = null
      var businessAddressTwo: String? = null
      var businessAddressThree: String? = null
      var businessEmail: String? = null
      var businessPhoneIso: String? = null
      var businessPhone: String? = null
      var businessMobileIso: String? = null
      var businessMobile: String? = null
      var businessWebsite: String? = null
      var decodeDone = false

      // Reads until DECODE_DONE; any other index outside 0 to 13 throws UnknownFieldException
      // before any object is built.
      while (!decodeDone) when (val elementIndex = decodeElementIndex(descriptor)) {
        DECODE_DONE -> decodeDone = true
        0 -> {
          idSerialized = decodeIntElement(
            descriptor = descriptor, index = 0
          )
          seenItems = seenItems or 0x1
        }

        1 -> {
          businessName = decodeStringElement(
            descriptor = descriptor, index = 1
          )
          seenItems = seenItems or 0x2
        }

        2 -> {
          // previousValue passes the value already held for this element; an explicit null in the
          // input still sets bit 0x4 and leaves the field null.
          businessImage = decodeNullableSerializableElement(
            descriptor = descriptor,
            index = 2,
            deserializer = String.serializer(),
            previousValue = businessImage
          )
          seenItems = seenItems or 0x4
        }

        3 -> {
          businessOwnerName = decodeNullableSerializableElement(
            descriptor = descriptor,
            index = 3,
            deserializer = String.serializer(),
            previousValue = businessOwnerName
          )
          seenItems = seenItems or 0x8
        }

        4 -> {
          businessRegistrationNumber = decodeNullableSerializableElement(
            descriptor = descriptor,
            index = 4,
            deserializer = String.serializer(),
            previousValue = businessRegistrationNumber
          )
          seenItems = seenItems or 0x10
        }

        5 -> {
          businessAddressOne = decodeNullableSerializableElement(
            descriptor = descriptor,
            index = 5,
            deserializer = String.serializer(),
            previousValue = businessAddressOne
          )
          seenItems = seenItems or 0x20
        }

        6 -> {
          businessAddressTwo = decodeNullableSerializableElement(
            descriptor = descriptor,
            index = 6,
            deserializer = String.serializer(),
            previousValue = businessAddressTwo
          )
          seenItems = seenItems or 0x40
        }

        7 -> {
          businessAddressThree = decodeNullableSerializableElement(
            descriptor = descriptor,
            index = 7,
            deserializer = String.serializer(),
            previousValue = businessAddressThree
          )
          seenItems = seenItems or 0x80
        }

        8 -> {
          businessEmail = decodeNullableSerializableElement(
            descriptor = descriptor,
            index = 8,
            deserializer = String.serializer(),
            previousValue = businessEmail
          )
          seenItems = seenItems or 0x100
        }

        9 -> {
          businessPhoneIso = decodeStringElement(
            descriptor = descriptor, index = 9
          )
          seenItems = seenItems or 0x200
        }

        10 -> {
          businessPhone = decodeNullableSerializableElement(
            descriptor = descriptor,
            index = 10,
            deserializer = String.serializer(),
            previousValue = businessPhone
          )
          seenItems = seenItems or 0x400
        }

        11 -> {
          businessMobileIso = decodeStringElement(
            descriptor = descriptor, index = 11
          )
          seenItems = seenItems or 0x800
        }

        12 -> {
          businessMobile = decodeNullableSerializableElement(
            descriptor = descriptor,
            index = 12,
            deserializer = String.serializer(),
            previousValue = businessMobile
          )
          seenItems = seenItems or 0x1000
        }

        13 -> {
          businessWebsite = decodeNullableSerializableElement(
            descriptor = descriptor,
            index = 13,
            deserializer = String.serializer(),
            previousValue = businessWebsite
          )
          seenItems = seenItems or 0x2000
        }

        else -> throw UnknownFieldException(
          elementIndex
        )
      }

      // businessName is the one required element: with bit 0x2 clear, throwMissingFieldException
      // reports it as missing. For example, input holding only id gives seenItems 0x1, and 2 and
      // 0x1 is 0, so decoding fails.
      if (2 and seenItems == 0) {
        throwMissingFieldException(seenItems, 2, descriptor)
      }
      // Arguments are positional, so their order must match BusinessItem's parameters. Each absent
      // optional field takes the same default the data class declares, and businessName!! cannot
      // fail because the check above required bit 0x2.
      BusinessItem(
        if (1 and seenItems == 0) 0
        else idSerialized,
        businessName!!,
        if (4 and seenItems == 0) null
        else businessImage,
        if (8 and seenItems == 0) null
        else businessOwnerName,
        if (0x10 and seenItems == 0) null
        else businessRegistrationNumber,
        if (0x20 and seenItems == 0) null
        else businessAddressOne,
        if (0x40 and seenItems == 0) null
        else businessAddressTwo,
        if (0x80 and seenItems == 0) null
        else businessAddressThree,
        if (0x100 and seenItems == 0) null
        else businessEmail,
        if (0x200 and seenItems == 0) ""
        else businessPhoneIso!!,
        if (0x400 and seenItems == 0) null
        else businessPhone,
        if (0x800 and seenItems == 0) ""
        else businessMobileIso!!,
        if (0x1000 and seenItems == 0) null
        else businessMobile,
        if (0x2000 and seenItems == 0) null
        else businessWebsite,
      )
    }
  }

  /**
   * Writes elements in index order; businessName is written unconditionally because it has no
   * default to fall back on.
   */
  override fun serialize(encoder: Encoder, value: BusinessItem) {
    encoder.encodeStructure(descriptor) {
      // Each guarded field is omitted when it equals its declared default and the format's
      // encodeDefaults is off. deserialize then restores that default, so id 0 with no image
      // round-trips as id 0 and image null.
      if (shouldEncodeElementDefault(descriptor, 0) || value.id != 0) {
        encodeIntElement(
          descriptor = descriptor, index = 0, value = value.id
        )
      }
      encodeStringElement(
        descriptor = descriptor, index = 1, value = value.businessName
      )
      // A null businessImage is left out unless defaults are encoded, in which case an explicit
      // null is written.
      if (shouldEncodeElementDefault(descriptor, 2) || value.businessImage != null) {
        encodeNullableSerializableElement(
          descriptor = descriptor,
          index = 2,
          serializer = String.serializer(),
          value = value.businessImage
        )
      }
      if (shouldEncodeElementDefault(descriptor, 3) || value.businessOwnerName != null) {
        encodeNullableSerializableElement(
          descriptor = descriptor,
          index = 3,
          serializer = String.serializer(),
          value = value.businessOwnerName
        )
      }
      if (shouldEncodeElementDefault(descriptor, 4) || value.businessRegistrationNumber != null) {
        encodeNullableSerializableElement(
          descriptor = descriptor,
          index = 4,
          serializer = String.serializer(),
          value = value.businessRegistrationNumber
        )
      }
      if (shouldEncodeElementDefault(descriptor, 5) || value.businessAddressOne != null) {
        encodeNullableSerializableElement(
          descriptor = descriptor,
          index = 5,
          serializer = String.serializer(),
          value = value.businessAddressOne
        )
      }
      if (shouldEncodeElementDefault(descriptor, 6) || value.businessAddressTwo != null) {
        encodeNullableSerializableElement(
          descriptor = descriptor,
          index = 6,
          serializer = String.serializer(),
          value = value.businessAddressTwo
        )
      }
      if (shouldEncodeElementDefault(descriptor, 7) || value.businessAddressThree != null) {
        encodeNullableSerializableElement(
          descriptor = descriptor,
          index = 7,
          serializer = String.serializer(),
          value = value.businessAddressThree
        )
      }
      if (shouldEncodeElementDefault(descriptor, 8) || value.businessEmail != null) {
        encodeNullableSerializableElement(
          descriptor = descriptor,
          index = 8,
          serializer = String.serializer(),
          value = value.businessEmail
        )
      }
      // The ISO fields are compared with the empty string, their default, rather than with null.
      if (shouldEncodeElementDefault(descriptor, 9) || value.businessPhoneIso != "") {
        encodeStringElement(
          descriptor = descriptor, index = 9, value = value.businessPhoneIso
        )
      }
      if (shouldEncodeElementDefault(descriptor, 10) || value.businessPhone != null) {
        encodeNullableSerializableElement(
          descriptor = descriptor,
          index = 10,
          serializer = String.serializer(),
          value = value.businessPhone
        )
      }
      if (shouldEncodeElementDefault(descriptor, 11) || value.businessMobileIso != "") {
        encodeStringElement(
          descriptor = descriptor, index = 11, value = value.businessMobileIso
        )
      }
      if (shouldEncodeElementDefault(descriptor, 12) || value.businessMobile != null) {
        encodeNullableSerializableElement(
          descriptor = descriptor,
          index = 12,
          serializer = String.serializer(),
          value = value.businessMobile
        )
      }
      // Index 13 is the last element; a new field would take index 14, bit 0x4000 and a raised
      // element count in the descriptor.
      if (shouldEncodeElementDefault(descriptor, 13) || value.businessWebsite != null) {
        encodeNullableSerializableElement(
          descriptor = descriptor,
          index = 13,
          serializer = String.serializer(),
          value = value.businessWebsite
        )
      }
    }
  }
  /**
   * BusinessItem has no type parameters, so this returns none.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
