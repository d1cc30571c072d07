package com.bralator.melmeno.free_battery_replacement

import address.FillShoppingAddressFragment
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.auth.await
import app.auth.next
import app.auth.signUpInApp
import com.bralator.melmeno.R
import com.bralator.melmeno.battery_support.GarsaRenActivity
import com.bralator.melmeno.shop.ShopJob
import com.bralator.melmeno.ui.Toolbar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The free battery replacement screen (as DalmeLorReplacementActivity.start opens it): the shipping address saved from the toolbar goes to the server and brings back the order step, whose order goes to that address and opens the success screen. */
@RunWith(RobolectricTestRunner::class)
class DalmeLorReplacementJobTest : ShopJob() {
    @Test
    fun addressIsSavedAndOrdered() {
        signUpInApp(server, "kim@example.org")
        signInAgain("kim@example.org")
        val kim = server.users.all.values.single { it.email == "kim@example.org" }
        val screen = Robolectric.buildActivity(DalmeLorReplacementActivity::class.java).setup().get()
        tap(shown(screen, DalmeLorReplacementInfoFragment::class.java).requireView().findViewById(R.id.editShippingAddressButton))

        val form = shown(screen, FillShoppingAddressFragment::class.java).requireView()
        fillAddress(form, "Kim Park")
        tap(screen.findViewById<Toolbar>(R.id.batteryReplacementToolbar).binding.rightTextContainer)
        await { kim.shipping?.get("address") == "1 Main St" }

        tap(shown(screen, DalmeLorReplacementInfoFragment::class.java).requireView().findViewById(R.id.orderButton))
        shown(screen, DalmeLorReplacementSuccessScreenFragment::class.java)
        assertEquals(listOf(kim.shipping), kim.orders)
    }

    /** A saved address outside the United States opens in the edit form with its own country. */
    @Test
    fun savedCountryIsShownInTheForm() {
        signUpInApp(server, "kim@example.org")
        signInAgain("kim@example.org")
        server.users.all.values.single { it.email == "kim@example.org" }.shipping = mapOf("name" to "Kim Park", "address" to "1 High St", "city" to "Leeds", "state" to "", "zip" to "LS1", "country" to "GB", "email" to "kim@example.org")
        val screen = Robolectric.buildActivity(DalmeLorReplacementActivity::class.java).setup().get()
        tap(shown(screen, DalmeLorReplacementInfoFragment::class.java).requireView().findViewById(R.id.editShippingAddressButton))
        val spinner = shown(screen, FillShoppingAddressFragment::class.java).requireView().findViewById<android.widget.Spinner>(R.id.countrySpinner)
        await { spinner.selectedItemPosition != 0 }
        assertEquals("GB", spinner.selectedItem)
    }

    /** Battery support (as GarsaRenActivity.start opens it) fetches the battery's shop id for a standard account and shows its offer banner with the storefront's price. */
    @Test
    fun batterySupportOpensForAStandardAccount() {
        signUpInApp(server, "ann@example.org")
        val screen = Robolectric.buildActivity(GarsaRenActivity::class.java, Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), GarsaRenActivity::class.java)).setup().get()
        await { screen.findViewById<View>(R.id.specialOfferBatteryBanner).visibility == View.VISIBLE }
        val price = screen.findViewById<TextView>(R.id.priceTextView)
        await { screen.findViewById<View>(R.id.priceLoadingView).visibility == View.GONE && price.text.toString() != "Price" }
        assertEquals("USD4.90", price.text.toString()) // the storefront's price of the configured battery product
        tap(screen.findViewById<View>(R.id.howToChangeBatteryLabel)) // its help article
        assertEquals(com.bralator.melmeno.zendesk.ui.ZendeskActivity::class.java.name, next(screen).component!!.className)
    }
}
