package app.bridge

import app.invoice.models.BusinessItem
import app.invoice.models.ClientItem
import app.invoice.models.SignatureItem
import com.google.gson.Gson
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

// The behaviour of most members depends on kind; delegate holds the wrapped object.
// The Gson column converter of the DAOs is its default kind; the ad-SDK and library kinds stand in
// DelegatingAdapterLibraryKinds.kt, which stays out of the build.
class DelegatingAdapter {

    @JvmField
    val kind: Int

    @JvmField
    var delegate: Any? = null

    /**
     * Kind 5 gets a counter starting at 0 and kind 23 a concurrent map (kind 26, a connection pool,
     * stands with the library kinds), and every other kind gets the Gson that the serialize methods
     * cast to.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            5 -> delegate = AtomicInteger(0)
            23 -> delegate = ConcurrentHashMap<Any, Any>(16)
            else -> delegate = Gson()
        }
    }

    fun serializeBusiness(business: BusinessItem): String {
        return (delegate as Gson).toJson(business)
    }

    fun serializeClient(client: ClientItem): String {
        return (delegate as Gson).toJson(client)
    }

    fun serializeProducts(products: List<*>): String {
        return (delegate as Gson).toJson(products)
    }

    fun serializeSignature(signature: SignatureItem): String {
        return (delegate as Gson).toJson(signature)
    }
}
