package analytics

import android.os.Bundle
import app.auth.BackendJob
import app.auth.await
import app.auth.signUpInApp
import com.bralator.melmeno.ui.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** An event whose attribute is a Bundle (as checkout's payment method choice logs it) reaches the backend with the Bundle's entries as its attributes. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsEventJobTest : BackendJob() {
    @Test
    fun bundleAttributeReachesTheBackend() {
        signUpInApp(server, "ann@example.org")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.analyticsRepository.logAction("SHOP_SELECT_PAYMENT_METHOD", "SHOP", Bundle().apply { putString("TYPE", "CARD") })
        await {
            synchronized(server.notes.events) { server.notes.events.toList() }.any {
                it is Map<*, *> && it["action"] == "SHOP_SELECT_PAYMENT_METHOD" && it["attributes"] == mapOf("TYPE" to "CARD")
            }
        }
    }
}
