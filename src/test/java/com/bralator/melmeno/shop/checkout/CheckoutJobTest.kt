package com.bralator.melmeno.shop.checkout

import address.FillShoppingAddressFragment
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import checkout.ui.CheckoutFragment
import com.bralator.melmeno.R
import com.bralator.melmeno.shop.ShopScreens
import com.bralator.melmeno.shop.ShoppingActivity
import com.bralator.melmeno.ui.Toolbar
import com.bralator.melmeno.walk.WalkWiring
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J58: the cart goes on to the checkout, which sums the cart up and keeps Pay off until a shipping address and a payment method are set; the address saved from the toolbar brings the shipping line. */
@RunWith(RobolectricTestRunner::class)
class CheckoutJobTest {
    @Test
    fun cartGoesToCheckout() = ShopScreens.signedIn { backend ->
        backend.server.users.all.values.single().phone = "5125550100" // the address form takes the profile's phone
        val shop = Robolectric.buildActivity(ShoppingActivity::class.java).setup().get()
        val cart = ShopScreens.buyBattery(shop)
        ShopScreens.row(cart.findViewById(R.id.cartRecyclerView), 1, 0)
        cart.findViewById<View>(R.id.proceedToCheckoutButton).performClick()

        val checkout = ShopScreens.shown(shop, CheckoutFragment::class.java).requireView()
        WalkWiring.awaitMain { checkout.findViewById<TextView>(R.id.totalValueTextView).text.toString() == "$4.90" }
        assertEquals("$4.90", checkout.findViewById<TextView>(R.id.subtotalValueTextView).text.toString())
        assertFalse(checkout.findViewById<View>(R.id.payButton).isEnabled) // no shipping address nor payment method yet

        checkout.findViewById<View>(R.id.shippingAddressContainer).performClick()
        val form = ShopScreens.shown(shop, FillShoppingAddressFragment::class.java).requireView()
        form.findViewById<Spinner>(R.id.countrySpinner).setSelection(1) // US
        form.findViewById<EditText>(R.id.personNameTextInputEditText).setText("Ann Lee")
        form.findViewById<EditText>(R.id.addressInput).run { setText(""); "1 Main St".forEach { append("$it") } } // typed
        form.findViewById<EditText>(R.id.cityTextInputEditText).setText("Austin")
        form.findViewById<EditText>(R.id.postalCodeTextInputEditText).setText("73301")
        val save = shop.findViewById<Toolbar>(R.id.shoppingActivityToolbar).binding.rightTextContainer
        WalkWiring.awaitMain { save.isClickable }
        save.performClick()

        val summary = ShopScreens.shown(shop, CheckoutFragment::class.java).requireView()
        WalkWiring.awaitMain { summary.findViewById<TextView>(R.id.shippingValueTextView).text.toString() == "Standard $4.90" }
        assertTrue(summary.findViewById<TextView>(R.id.shippingAddressTextView).text.startsWith("Ann Lee"))
        assertFalse(shop.isFinishing) // the address step closed, not the shop
    }
}
