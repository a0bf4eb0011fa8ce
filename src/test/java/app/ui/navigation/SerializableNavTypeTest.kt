/*
 * Checks that SerializableNavType carries a ClientItem and an InvoiceEstimateProductItem back
 * unchanged along two paths: through a Bundle with put and get, and through the route text with
 * serializeAsValue and parseValue. It also checks that null makes both trips as a fixed marker
 * string.
 */
package app.ui.navigation

import android.os.Bundle
import app.invoice.models.ClientItem
import app.invoice.models.InvoiceEstimateProductItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SerializableNavTypeTest {
    private val client = ClientItem(id = 7, clientName = "Ada & Co", clientEmail = "ada@example.com", clientPhoneIso = "GB")
    private val line = InvoiceEstimateProductItem(productName = "Desk", productPrice = 120.5, quantity = 2.0, discount = 10.0)

    @Test
    fun itemsComeBackEqualThroughABundleAndARouteValue() {
        // Each value is read back by the same instance that wrote it, so the writer and the reader
        // always agree on the constructor arguments.
        val clientType = SerializableNavType(true, 5)
        val lineType = SerializableNavType(true, 0)
        val bundle = Bundle()
        clientType.put(bundle, "client", client)
        lineType.put(bundle, "line", line)
        assertEquals(client, clientType.get(bundle, "client"))
        assertEquals(line, lineType.get(bundle, "line"))
        assertEquals(client, clientType.parseValue(clientType.serializeAsValue(client)))
        assertEquals(line, lineType.parseValue(lineType.serializeAsValue(line)))
    }

    @Test
    fun nullTravelsAsTheNullMarker() {
        val type = SerializableNavType(true, 5)
        // Null is written as the literal text null, not as an empty value, and parsing that text
        // gives null back.
        assertEquals("null", type.serializeAsValue(null))
        assertNull(type.parseValue(type.serializeAsValue(null)))
        val bundle = Bundle()
        type.put(bundle, "client", null)
        assertNull(type.get(bundle, "client"))
    }
}
