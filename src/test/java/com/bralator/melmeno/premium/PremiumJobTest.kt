package com.bralator.melmeno.premium

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.auth.await
import app.auth.next
import app.auth.openSettings
import app.auth.tapSetting
import app.core.ApiResult
import com.android.billingclient.api.Purchase
import com.bralator.melmeno.R
import com.bralator.melmeno.shop.ShopJob
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The premium screen opened from Settings lists its offers; the store answers unpaid (billing unavailable), so no plan can be chosen, and a purchase the server can't verify is refused. */
@RunWith(RobolectricTestRunner::class)
class PremiumJobTest : ShopJob() {
    @Test
    fun offersShownAndUnpaidAnswerHandled() {
        val main = openSettings(server, "kim@example.org")
        main.tapSetting(R.string.SETTINGS_SUBSCRIPTION_SUBSCRIBE)
        val screen = Robolectric.buildActivity(PremiumActivity::class.java, next(main)).setup().get()
        val offers = screen.findViewById<RecyclerView>(R.id.premiumOfferRecyclerView)
        await { (offers.adapter?.itemCount ?: 0) > 0 && ShadowToast.getTextOfLatestToast() == "Billing Unavailable" }
        assertFalse(screen.findViewById<View>(R.id.choosePlanButton).isEnabled)

        // The test's own purchase, as the store would report it: the server refuses to verify it
        val premium = ViewModelProvider(screen, screen.viewModelFactory)[PremiumViewModelImpl::class.java]
        var refusal: ApiResult.Failure? = null
        premium.baseFailureEvents.observeForever { refusal = it }
        premium.onPurchaseUpdated(Purchase("""{"productId":"melmeno_premium","purchaseToken":"token-1","purchaseState":1}""", ""))
        await { refusal != null }
        assertEquals("The purchase could not be verified", refusal!!.exception.message)
    }
}
