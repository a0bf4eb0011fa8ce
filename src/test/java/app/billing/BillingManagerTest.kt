/*
 * Checks that BillingManager, connected under Robolectric with no billing service, moves
 * purchaseUpdates from Idle to an Error, loads no subscription details and leaves the stored
 * premium flag false.
 */
package app.billing

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import billing.BillingUpdate
import datastore.DatastoreManager
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BillingManagerTest {
    @Test
    fun withoutAStoreTheConnectionFailsAndTheUserStaysUnpaid() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val datastore = DatastoreManager(context)
        val manager = BillingManager(context, datastore)
        manager.connect { }
        // The connection result is posted to the paused main looper, so the loop advances it 10 ms
        // per turn until purchaseUpdates leaves Idle or ten seconds pass; on timeout the class
        // check below fails.
        val deadline = System.currentTimeMillis() + 10_000
        while (manager.purchaseUpdates.value == BillingUpdate.Idle && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
        assertEquals(BillingUpdate.Error::class, manager.purchaseUpdates.value::class)
        assertEquals(null, manager.subsProductDetails)
        assertFalse(runBlocking { datastore.readPreference(false, "is_premium_user").first() })
    }
}
