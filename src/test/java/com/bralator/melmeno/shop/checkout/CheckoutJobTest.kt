package com.bralator.melmeno.shop.checkout

import address.FillShoppingAddressFragment
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.auth.await
import app.auth.next
import app.auth.openSettings
import app.auth.tapSetting
import app.creditcard.FillCreditCardDataFragment
import app.paymentmethod.SelectPaymentMethodFragment
import app.shop.cart.ShopCartFragment
import checkout.ui.CheckoutFragment
import com.bralator.melmeno.R
import com.bralator.melmeno.shop.ShopJob
import com.bralator.melmeno.shop.ShoppingActivity
import com.bralator.melmeno.ui.Toolbar
import com.google.android.material.snackbar.Snackbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The cart goes on to the checkout (once, also after Back to the cart), which sums it up; the address saved from the toolbar brings the shipping line; the card picked as payment method opens the card form, which stays open and shows the card vault's refusal. */
@RunWith(RobolectricTestRunner::class)
class CheckoutJobTest : ShopJob() {
    @Test
    fun cardFormShowsTheVaultsRefusal() {
        val shop = openShop("ann@example.org")
        var cart = cartWithBattery(shop)
        row(cart.findViewById(R.id.cartRecyclerView), 1, 0)
        await { (cart.findViewById<View>(R.id.suggestionItemImageView)?.height ?: 0) > 0 } // the suggestions below show their pictures
        for (round in 1..2) { // the checkout, and Back to the cart: from there too it opens once, and one Back returns
            tap(cart.findViewById(R.id.proceedToCheckoutButton))
            shown(shop, CheckoutFragment::class.java)
            shop.onBackPressed()
            await { shop.supportFragmentManager.fragments.none { it is CheckoutFragment } }
            cart = shown(shop, ShopCartFragment::class.java).requireView()
        }
        tap(cart.findViewById(R.id.proceedToCheckoutButton))
        val checkout = shown(shop, CheckoutFragment::class.java).requireView()
        await { checkout.findViewById<TextView>(R.id.totalValueTextView).text.toString() == "$4.90" }
        assertFalse(checkout.findViewById<View>(R.id.payButton).isEnabled) // no shipping address nor payment method yet

        tap(checkout.findViewById(R.id.shippingAddressContainer))
        val form = shown(shop, FillShoppingAddressFragment::class.java).requireView()
        fillAddress(form, "Ann Lee")
        form.findViewById<EditText>(R.id.addressInput).setText("2 Oak Ave") // pasted over the typed line
        tap(shop.findViewById<Toolbar>(R.id.shoppingActivityToolbar).binding.rightTextContainer)
        val summary = shown(shop, CheckoutFragment::class.java).requireView()
        await { summary.findViewById<TextView>(R.id.shippingValueTextView).text.toString() == "Standard $4.90" }
        assertTrue(summary.findViewById<TextView>(R.id.shippingAddressTextView).text.startsWith("Ann Lee"))
        assertTrue(summary.findViewById<TextView>(R.id.shippingAddressTextView).text.contains("2 Oak Ave"))

        tap(summary.findViewById(R.id.paymentMethodContainer))
        tap(shown(shop, SelectPaymentMethodFragment::class.java).requireView().findViewById(R.id.creditCardCardView))
        val card = shown(shop, FillCreditCardDataFragment::class.java)
        for ((field, text) in listOf(R.id.cardHolderNameTextInputEditText to "Ann Lee", R.id.cardNumberTextInputEditText to "4111111111111111",
                R.id.cardExpirationDateTextInputEditText to "12/30", R.id.cardCvvTextInputEditText to "123")) {
            card.requireView().findViewById<EditText>(field).setText(text)
        }
        tap(card.requireView().findViewById(R.id.saveButton))
        await { ShadowToast.getTextOfLatestToast()?.contains("card was not charged") == true }
        assertTrue(card.isResumed) // the card form stayed open
    }

    @Test
    fun refusedPromoCodeStillLetsTheCartCheckOutAgain() {
        val main = openSettings(server, "bo@example.org").also { signInAgain("bo@example.org") }
        main.tapSetting(R.string.SETTINGS_SHOP)
        val shop = Robolectric.buildActivity(ShoppingActivity::class.java, next(main).putExtra("DISCOUNT_CODE", "NOPE")).setup().get()
        val cart = cartWithBattery(shop)
        tap(cart.findViewById(R.id.proceedToCheckoutButton)) // the code is tried and refused; the checkout opens all the same
        shown(shop, CheckoutFragment::class.java)
        shop.onBackPressed()
        await { shop.supportFragmentManager.fragments.none { it is CheckoutFragment } }
        tap(shown(shop, ShopCartFragment::class.java).requireView().findViewById(R.id.proceedToCheckoutButton))
        val checkout = shown(shop, CheckoutFragment::class.java).requireView()
        checkout.findViewById<EditText>(R.id.promoCodeEditText).setText("NOPE") // typed at the checkout too: refused on the invalid code's red
        tap(checkout.findViewById(R.id.useCodeButton))
        await { snackbarColour(shop.window.decorView) == 0xFFE53935.toInt() }
    }

    private fun snackbarColour(view: View): Int? = if (view is Snackbar.SnackbarLayout) (view.background as? GradientDrawable)?.color?.defaultColor
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { snackbarColour(group.getChildAt(it)) } }
}
