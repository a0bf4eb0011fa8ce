/*
 * Writes and reads InvoiceEstimateProductItem element by element, with the descriptor fixing the
 * indices from 0 for referenceId to 10 for totalAmount. serialize always writes productName and
 * productPrice, and writes most other elements only when F(descriptor) is true or the value
 * differs from a fixed comparison value. deserialize gathers each element it meets into a local
 * and sets a bit for it in flag. It then passes every local, mask first, to an
 * InvoiceEstimateProductItem constructor rather than building the object itself as
 * ClientItemSerializer does.
 */
package app.invoice.models

import a7.C_2
import a7.D_2
import a7.K_2
import a7.b0_2
import a7.d0_2
import a7.q0_2

import java.util.UUID

object InvoiceEstimateProductItemSerializer : D_2<InvoiceEstimateProductItem> {
    /**
     * Element order here sets the index used by serialize, deserialize and childSerializers.
     * productName and productPrice are the two given false as the second argument, and they are
     * the two elements serialize writes with no condition.
     */
    override val descriptor: Y6.g_2 =
        d0_2("com.lorririo.invoicemaker.data.models.InvoiceEstimateProductItem", this, 11).apply {
            k("referenceId", true)
            k("productName", false)
            k("productPrice", false)
            k("quantity", true)
            k("discountType", true)
            k("discount", true)
            k("unitOfMeasure", true)
            k("description", true)
            k("taxAble", true)
            k("tax", true)
            k("totalAmount", true)
        }

    override fun serialize(encoder: Z6.d_2, value: InvoiceEstimateProductItem) {
        val self = value
        val compositeOutput = encoder.d(descriptor)
        if (compositeOutput.F(descriptor) || self.referenceId != UUID.randomUUID().toString()) compositeOutput.i(
            descriptor, 0, self.referenceId
        )
        compositeOutput.i(descriptor, 1, self.productName)
        compositeOutput.f(descriptor, 2, self.productPrice)
        // Example: a quantity of exactly 1.0 compares as 0 and is left out unless F(descriptor) is
        // true, while 2.5 is written.
        if (compositeOutput.F(descriptor) || self.quantity.compareTo(1.0) != 0) compositeOutput.f(
            descriptor,
            3,
            self.quantity
        )
        // discountType is an Int here, and t takes the index and value before the descriptor,
        // unlike the other write calls.
        if (compositeOutput.F(descriptor) || self.discountType != 1) compositeOutput.t(
            4,
            self.discountType,
            descriptor
        )
        // compareTo on Double treats -0.0 as less than 0.0, so a discount of -0.0 is still
        // written, as is NaN.
        if (compositeOutput.F(descriptor) || self.discount.compareTo(0.0) != 0) compositeOutput.f(
            descriptor,
            5,
            self.discount
        )
        if (compositeOutput.F(descriptor) || self.unitOfMeasure != null) compositeOutput.r(
            descriptor, 6, q0_2.a, self.unitOfMeasure
        )
        if (compositeOutput.F(descriptor) || self.description != null) compositeOutput.r(
            descriptor, 7, q0_2.a, self.description
        )
        if (compositeOutput.F(descriptor) || self.taxAble) compositeOutput.q(
            descriptor, 8, self.taxAble
        )
        // tax is a Float, so it is compared with 0.0f and written through u, where the Double
        // amounts use f.
        if (compositeOutput.F(descriptor) || self.tax.compareTo(0.0f) != 0) compositeOutput.u(
            descriptor, 9, self.tax
        )
        if (compositeOutput.F(descriptor) || self.totalAmount.compareTo(0.0) != 0) compositeOutput.f(
            descriptor,
            10,
            self.totalAmount
        )
        compositeOutput.b(descriptor)
    }

    override fun typeParametersSerializers(): Array<W6.b_2<*>> = b0_2.b

    override fun childSerializers(): Array<W6.b_2<*>> {
        val strings = m7.l_2.H(q0_2.a)
        val nullableString: W6.b_2<String?> = m7.l_2.H(q0_2.a)
        // Entries follow descriptor order: a7.u_2.a at the Double indices 2, 3, 5 and 10, K_2.a at
        // the Int index 4, a7.g_2.a at the Boolean index 8, C_2.a at the Float index 9, and the
        // m7.l_2.H(q0_2.a) values at 6 and 7 for the nullable Strings.
        return arrayOf(
            q0_2.a,
            q0_2.a,
            a7.u_2.a,
            a7.u_2.a,
            K_2.a,
            a7.u_2.a,
            strings,
            nullableString,
            a7.g_2.a,
            C_2.a,
            a7.u_2.a
        )
    }

    override fun deserialize(decoder: Z6.c_2): InvoiceEstimateProductItem {
        val dec: Z6.c_2 = decoder
        val desc = descriptor
        val compositeDecoder: Z6.a_2 = dec.d(desc);
        var i = 1;
        // one bit per element index that was read
        var flag = 0;
        var referenceId:String? = null;
        var productName:String? = null;
        // Elements that never arrive pass these starting values to the constructor with their mask
        // bit clear.
        var productPrice = 0.0
        var quantity = 0.0
        var discountType = 0
        var discount = 0.0
        var unitOfMeasure:String? = null;
        var description:String? = null;
        var taxAble = false
        var tax = 0.0f
        var totalAmount = 0.0
        while(i != 0) {
            val index = compositeDecoder.h(desc)
            // An index of -1 ends the loop; anything outside -1 to 10 throws W6.l_2.
            when (index) {
                -1 -> i = 0
                0 -> {
                    referenceId = compositeDecoder.p(desc, 0)
                    flag = flag or 0x00000001
                }

                1 -> {
                    productName = compositeDecoder.p(desc, 1)
                    flag = flag or 0x00000002
                }

                2 -> {
                    productPrice = compositeDecoder.A(desc, 2)
                    flag = flag or 0x00000004
                }

                3 -> {
                    // Example: reading productName, productPrice and quantity sets 0x2, 0x4 and
                    // 0x8, so flag is 14 and referenceId's bit 0x1 stays clear.
                    quantity = compositeDecoder.A(desc, 3)
                    flag = flag or 0x00000008
                }

                4 -> {
                    discountType = compositeDecoder.q(desc, 4)
                    flag = flag or 0x00000010
                }

                5 -> {
                    discount = compositeDecoder.A(desc, 5)
                    flag = flag or 0x00000020
                }

                6 -> {
                    unitOfMeasure =
                        compositeDecoder.j(desc, 6, q0_2.a, unitOfMeasure) as String?; flag =
                    flag or 0x00000040
                }

                7 -> {
                    description = compositeDecoder.j(desc, 7, q0_2.a, description) as String?; flag =
                    flag or 0x00000080
                }

                8 -> {
                    taxAble = compositeDecoder.i(desc, 8); flag = flag or 0x00000100
                }

                9 -> {
                    tax = compositeDecoder.w(desc, 9); flag = flag or 0x00000200
                }

                10 -> {
                    totalAmount = compositeDecoder.A(desc, 10); flag = flag or 0x00000400
                }

                else -> throw W6.l_2(index)
            }
        }
        compositeDecoder.b(desc)
        // the constructor taking the read mask fills in defaults and checks required elements
        return InvoiceEstimateProductItem(
            flag,
            referenceId,
            productName,
            productPrice,
            quantity,
            discountType,
            discount,
            unitOfMeasure,
            description,
            taxAble,
            tax,
            totalAmount
        )
    }
}
