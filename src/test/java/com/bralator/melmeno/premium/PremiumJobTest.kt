package com.bralator.melmeno.premium

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.pet.PetBackend
import com.android.billingclient.api.Purchase
import com.bralator.melmeno.R
import com.bralator.melmeno.shop.ShopScreens
import com.bralator.melmeno.walk.WalkWiring
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** J60: the premium screen lists its offers; the store answers unpaid (billing unavailable), so no plan can be chosen, and a purchase the server can't verify grants nothing. */
@RunWith(RobolectricTestRunner::class)
class PremiumJobTest {
    @Test
    fun offersShownAndUnpaidAnswerHandled() = ShopScreens.signedIn { backend ->
        val screen = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
        val offers = screen.findViewById<RecyclerView>(R.id.premiumOfferRecyclerView)
        WalkWiring.awaitMain { (offers.adapter?.itemCount ?: 0) > 0 && ShadowToast.getTextOfLatestToast() == "Billing Unavailable" }
        assertFalse(screen.findViewById<View>(R.id.choosePlanButton).isEnabled)

        // The test's own purchase: the server refuses to verify it
        val premium = ViewModelProvider(screen, screen.viewModelFactory)[PremiumViewModelImpl::class.java]
        val purchase = Purchase("""{"productId":"melmeno_premium","purchaseToken":"token-1","purchaseState":1}""", "")
        PetBackend.await(premium.baseFailureEvents) { premium.onPurchaseUpdated(purchase) }
        assertFalse(backend.users.hasPremiumAccess())
    }
}
