package com.bralator.melmeno.shop.checkout

import android.view.View
import android.widget.TextView
import checkout.ui.CheckoutFragment
import com.bralator.melmeno.R
import com.bralator.melmeno.shop.ShopScreens
import com.bralator.melmeno.shop.ShoppingActivity
import com.bralator.melmeno.walk.WalkWiring
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J58: the cart goes on to the checkout, which sums the cart up and keeps Pay off until a shipping address and a payment method are set. */
@RunWith(RobolectricTestRunner::class)
class CheckoutJobTest {
    @Test
    fun cartGoesToCheckout() = ShopScreens.signedIn {
        val shop = Robolectric.buildActivity(ShoppingActivity::class.java).setup().get()
        val cart = ShopScreens.buyBattery(shop)
        ShopScreens.row(cart.findViewById(R.id.cartRecyclerView), 1, 0)
        cart.findViewById<View>(R.id.proceedToCheckoutButton).performClick()

        val checkout = ShopScreens.shown(shop, CheckoutFragment::class.java).requireView()
        WalkWiring.awaitMain { checkout.findViewById<TextView>(R.id.totalValueTextView).text.toString() == "$4.90" }
        assertEquals("$4.90", checkout.findViewById<TextView>(R.id.subtotalValueTextView).text.toString())
        assertFalse(checkout.findViewById<View>(R.id.payButton).isEnabled) // no shipping address nor payment method yet
    }
}
