/*
 * Converts ClientItem to and from an element-by-element form by hand, with the descriptor giving
 * each property one index in constructor order, from 0 for id to 10 for clientAddressThree.
 * deserialize reads elements in whatever order they arrive and records each index it sees as a bit
 * in flag. It then builds the object, using ClientItem's own default for every index it did not
 * read. serialize always writes clientName, and writes every other element only when F(desc) is
 * true or the value differs from that same default, so any element it leaves out is refilled with
 * that value when read back. childSerializers returns one element serializer per index, in the
 * same order.
 */
package app.invoice.models

import a7.D_2
import a7.K_2
import a7.b0_2
import a7.d0_2
import a7.q0_2

@Suppress("unused")
object ClientItemSerializer : D_2<ClientItem> {
    /**
     * The names and their order here set the indices used by serialize, deserialize and
     * childSerializers, so all four must change together. Only clientName gets false as the second
     * argument, and it is the one element deserialize requires before building a result.
     */
    override val descriptor: Y6.g_2 = d0_2("com.lorririo.invoicemaker.data.models.ClientItem", this, 11).apply {
        k("id", true)
        k("clientName", false)
        k("clientEmail", true)
        k("clientPhoneIso", true)
        k("clientPhone", true)
        k("clientMobileIso", true)
        k("clientMobile", true)
        k("clientFax", true)
        k("clientAddressOne", true)
        k("clientAddressTwo", true)
        k("clientAddressThree", true)
    }

    override fun deserialize(decoder: Z6.c_2): ClientItem {
        val dec: Z6.c_2 = decoder
        val desc = descriptor
        val compositeDecoder: Z6.a_2 = dec.d(desc);
        // i stays 1 until the index read is -1, which ends the loop; any index outside -1 to 10
        // throws W6.l_2 with that index.
        var i = 1;
        // one bit per element index that was read
        var flag = 0
        // Locals for elements that are never read keep these starting values, but the mask checks
        // below replace them with defaults, so those values never reach the result.
        var id = 0;
        var name:String? = null
        var clientEmail:String? = null;
        var clientPhoneIso:String? = null
        var clientPhone:String? = null;
        var clientMobileIso:String? = null;
        var clientMobile:String? = null
        var clientFax:String? = null;
        var addressOne:String? = null;
        var addressTwo:String? = null
        var addressThree:String? = null;
        while(i != 0) {
            val index = compositeDecoder.h(desc)
            when (index) {
                -1 -> i = 0
                0 -> {
                    id = compositeDecoder.q(desc, 0)
                    flag = flag or 0x00000001
                }

                1 -> {
                    name = compositeDecoder.p(desc, 1)
                    flag = flag or 0x00000002
                }

                2 -> {
                    clientEmail =
                        compositeDecoder.j(desc, 2, q0_2.a, clientEmail) as String?
                    flag = flag or 0x00000004
                }

                3 -> {
                    clientPhoneIso = compositeDecoder.p(desc, 3)
                    flag = flag or 0x00000008
                }

                4 -> {
                    clientPhone =
                        compositeDecoder.j(desc, 4, q0_2.a, clientPhone) as String?
                    flag = flag or 0x00000010
                }

                5 -> {
                    clientMobileIso = compositeDecoder.p(desc, 5)
                    flag = flag or 0x00000020
                }

                6 -> {
                    clientMobile =
                        compositeDecoder.j(desc, 6, q0_2.a, clientMobile) as String?
                    flag = flag or 0x00000040
                }

                7 -> {
                    clientFax =
                        compositeDecoder.j(desc, 7, q0_2.a, clientFax) as String?
                    flag = flag or 0x00000080
                }

                8 -> {
                    addressOne =
                        compositeDecoder.j(desc, 8, q0_2.a, addressOne) as String?
                    flag = flag or 0x00000100
                }

                9 -> {
                    addressTwo =
                        compositeDecoder.j(desc, 9, q0_2.a, addressTwo) as String?
                    flag = flag or 0x00000200
                }

                10 -> {
                    addressThree = compositeDecoder.j(desc, 10, q0_2.a, addressThree) as String?; flag = flag or 0x00000400
                }

                else -> throw W6.l_2(index)
            }
        }
        compositeDecoder.b(desc)
        // clientName is the only required element
        if (2 != (2 and flag)) b0_2.j(flag, 2,
            ClientItemSerializer.descriptor
        ) else {
            val t = ClientItem()
            // Example: if only id 7 and clientName were read, flag is 0x3, so id becomes 7 and
            // every other property takes its ClientItem default.
            t.id = if ((flag and 1) == 0) 0 else id
            t.clientName = name!!
            t.clientEmail = if ((flag and 4) == 0) null else clientEmail
            // The two Iso properties are non-null, so an unread one becomes the empty string
            // rather than null.
            t.clientPhoneIso = if ((flag and 8) == 0) "" else clientPhoneIso!!
            t.clientPhone = if ((flag and 16) == 0) null else clientPhone
            t.clientMobileIso =
                if ((flag and 32) == 0) "" else clientMobileIso!!
            t.clientMobile = if ((flag and 64) == 0) null else clientMobile
            t.clientFax = if ((flag and 128) == 0) null else clientFax
            t.clientAddressOne =
                if ((flag and 256) == 0) null else addressOne
            t.clientAddressTwo =
                if ((flag and 512) == 0) null else addressTwo
            t.clientAddressThree =
                if ((flag and 1024) == 0) null else addressThree
            return t
        }
    }

    override fun serialize(encoder: Z6.d_2, value: ClientItem) {
        val enc = encoder
        val self = value
        val desc = descriptor
        val compositeEncoder = enc.d(desc)
        // Example: with F(desc) false, a ClientItem whose id is 0 and which has only clientName
        // and clientEmail set writes indices 1 and 2 and nothing else.
        if (compositeEncoder.F(desc) || self.id != 0) {
            // Unlike the other write calls here, t takes the index and value before desc.
            compositeEncoder.t(0, self.id, desc)
        }
        compositeEncoder.i(desc, 1, self.clientName)
        if (compositeEncoder.F(desc) || self.clientEmail != null) {
            // Nullable Strings are written through r with q0_2.a, while the non-null ones at
            // indices 1, 3 and 5 go through i.
            compositeEncoder.r(desc, 2, q0_2.a, self.clientEmail)
        }
        if (compositeEncoder.F(desc) || self.clientPhoneIso != "") {
            compositeEncoder.i(desc, 3, self.clientPhoneIso)
        }
        if (compositeEncoder.F(desc) || self.clientPhone != null) {
            compositeEncoder.r(desc, 4, q0_2.a, self.clientPhone)
        }
        if (compositeEncoder.F(desc) || self.clientMobileIso != "") {
            compositeEncoder.i(desc, 5, self.clientMobileIso)
        }
        if (compositeEncoder.F(desc) || self.clientMobile != null) {
            compositeEncoder.r(desc, 6, q0_2.a, self.clientMobile)
        }
        if (compositeEncoder.F(desc) || self.clientFax != null) {
            compositeEncoder.r(desc, 7, q0_2.a, self.clientFax)
        }
        if (compositeEncoder.F(desc) || self.clientAddressOne != null) {
            compositeEncoder.r(desc, 8, q0_2.a, self.clientAddressOne)
        }
        if (compositeEncoder.F(desc) || self.clientAddressTwo != null) {
            compositeEncoder.r(desc, 9, q0_2.a, self.clientAddressTwo)
        }
        if (compositeEncoder.F(desc) || self.clientAddressThree != null) {
            compositeEncoder.r(desc, 10, q0_2.a, self.clientAddressThree)
        }
        compositeEncoder.b(desc)
    }

    override fun typeParametersSerializers(): Array<W6.b_2<*>> {
        return b0_2.b
    }

    /**
     * Entry n serves element n: K_2.a for the Int id, q0_2.a at indices 1, 3 and 5 where the
     * Strings are non-null, and m7.l_2.H(q0_2.a) at each nullable String index.
     */
    override fun childSerializers(): Array<W6.b_2<*>> {
        val strings = m7.l_2.H(q0_2.a)
        return arrayOf(
            K_2.a,
            q0_2.a,
            strings,
            q0_2.a,
            m7.l_2.H(q0_2.a),
            q0_2.a,
            m7.l_2.H(q0_2.a),
            m7.l_2.H(q0_2.a),
            m7.l_2.H(q0_2.a),
            m7.l_2.H(q0_2.a),
            m7.l_2.H(q0_2.a)
        )
    }
}
