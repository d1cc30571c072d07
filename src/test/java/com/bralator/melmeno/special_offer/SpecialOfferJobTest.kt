package com.bralator.melmeno.special_offer

import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.auth.await
import app.auth.next
import app.auth.signUpInApp
import backend.Pet
import com.bralator.melmeno.R
import com.bralator.melmeno.shop.ShopJob
import com.bralator.melmeno.shop.ShoppingActivity
import com.bralator.melmeno.special_offer.data.GenerateDiscountCodeDto
import com.bralator.melmeno.special_offer.data.TagNameplateDto
import discounts.DiscountType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.app.NotificationManager
import android.view.View
import com.bralator.melmeno.MelmenoApplication
import com.bralator.melmeno.fcm.MelmenoFirebaseMessagingService
import com.bralator.melmeno.ui.main.MainActivity
import com.google.firebase.messaging.RemoteMessage
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import shop.products.ProductType

/** The special offer the server generates for a pet's tag shows its price with two decimals, and buy now opens the nameplate shop with its code; for a pet the server doesn't know it shows the server's error; a pushed offer without a discount shows none. */
@RunWith(RobolectricTestRunner::class)
class SpecialOfferJobTest : ShopJob() {
    /** The offer screen as SpecialOfferActivity.startWithDiscountCode opens it for [petId]'s tag. */
    private fun offer(petId: String) = Robolectric.buildActivity(SpecialOfferActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), SpecialOfferActivity::class.java)
        .putExtra("GENERATE_DISCOUNT_DATA", GenerateDiscountCodeDto(DiscountType.TAG_NAMEPLATE, TagNameplateDto("3.7", petId)))).setup().get()

    @Test
    fun offerShowsItsPriceOrTheServersError() {
        signUpInApp(server, "kim@example.org")
        val bo = Pet(server.newId("pet"), "Bo", "DOG", server.users.all.values.single { it.email == "kim@example.org" }.id).also { server.pets.all[it.id] = it }
        val shown = offer(bo.id)
        await { shown.findViewById<TextView>(R.id.priceTextView).text.toString() == "$15.99" }
        tap(shown.findViewById(R.id.buyNowButton))
        val shop = next(shown)
        assertEquals(ShoppingActivity::class.java.name, shop.component!!.className)
        assertEquals(ProductType.NAMEPLATE to "Bo", shop.getSerializableExtra("PRODUCT_TYPE") to shop.getStringExtra("PET_NAME"))
        assertTrue(shop.getStringExtra("DISCOUNT_CODE")!!.startsWith("NAM-"))

        offer("pet-404")
        await { ShadowToast.getTextOfLatestToast() == "No pet pet-404" }
    }

    @Test
    fun pushedOfferWithoutDiscountHidesTheDiscount() {
        signUpInApp(server, "lea@example.org")
        Robolectric.buildService(MelmenoFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(mapOf("pushType" to "OFFER",
            "melmeno" to """{"offerDetails":{"discountCode":"TAG-1","discountPercentage":0.0,"priceAfterDiscount":29.99,"originalPrice":29.99,"offerTitle":"Melmeno tag","offerDescription":"A tag for Bo","screenName":"special_offer","productType":"TAG"}}""")))
        val notification = shadowOf(ApplicationProvider.getApplicationContext<MelmenoApplication>().getSystemService(NotificationManager::class.java)).getNotification("SpecialOffer", 0)
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(notification.contentIntent).savedIntents.last()).setup().get() // the notification tapped
        val shown = Robolectric.buildActivity(SpecialOfferActivity::class.java, next(main)).setup().get()
        await { shown.findViewById<TextView>(R.id.priceTextView).text.toString() == "$29.99" }
        assertEquals(View.GONE to View.GONE, shown.findViewById<View>(R.id.discountContainer).visibility to shown.findViewById<View>(R.id.discountTextView).visibility)
    }
}
