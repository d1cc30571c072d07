package com.bralator.melmeno.premium

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import app.pet.PetBackend
import app.premium.BillingManager
import app.premium.PremiumViewModelFactory
import com.android.billingclient.api.Purchase
import com.bralator.melmeno.MelmenoApplication
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J60: the premium screen lists its offers; a purchase the server can't verify grants nothing. */
@RunWith(RobolectricTestRunner::class)
class PremiumJobTest {
    @Test
    fun offersShownAndUnverifiedPurchaseRefused() = PetBackend(ApplicationProvider.getApplicationContext()).use { backend ->
        val app = ApplicationProvider.getApplicationContext<MelmenoApplication>()
        val premium = PremiumViewModelFactory.createPremiumViewModel({ app }, { BillingManager(app, backend.users, backend.authManager) },
            { backend.users }, { backend.authManager }, { backend.config }, { backend.features }, { EventBus.getDefault() }, { backend.analytics })
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertTrue(PetBackend.await(premium.observeOffers()) { premium.attachActivity(WeakReference(activity)) }!!.isNotEmpty())
        // The test's own purchase: the server refuses to verify it
        val purchase = Purchase("""{"productId":"melmeno_premium","purchaseToken":"token-1","purchaseState":1}""", "")
        PetBackend.await(premium.baseFailureEvents) { premium.onPurchaseUpdated(purchase) }
        assertFalse(backend.users.hasPremiumAccess())
    }
}
