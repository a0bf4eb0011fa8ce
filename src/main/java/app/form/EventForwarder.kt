/*
 * Checks each argument's type against kind before passing it unchanged to callback. Kinds 0, 1 and
 * 3 expect a String, 2 a ClientItem, 4 a ProductItem, 5 an InvoiceItem, and 6 or any other kind an
 * EstimateItem.
 */
package app.form

import app.invoice.models.ClientItem
import app.invoice.models.EstimateItem
import app.invoice.models.InvoiceItem
import app.invoice.models.ProductItem

class EventForwarder(val kind: Int, val callback: Function1<Any?, Unit>) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?): Unit = when (kind) {
        0 -> {
            // A wrong type or null throws ClassCastException here, so callback is never reached.
            p1 as String
            callback.invoke(p1)
        }
        1 -> {
            p1 as String
            callback.invoke(p1)
        }
        2 -> {
            p1 as ClientItem
            callback.invoke(p1)
        }
        3 -> {
            p1 as String
            callback.invoke(p1)
        }
        4 -> {
            p1 as ProductItem
            callback.invoke(p1)
        }
        5 -> {
            p1 as InvoiceItem
            callback.invoke(p1)
        }
        6 -> {
            p1 as EstimateItem
            callback.invoke(p1)
        }
        else -> {
            // Any kind outside 0 to 6, such as 7 or -1, also lands here.
            p1 as EstimateItem
            callback.invoke(p1)
        }
    }
}
