package com.bralator.melmeno.shop.product_list

import android.view.View
import android.widget.TextView
import app.nameplate.buy.BuyNameplateFragment
import com.bralator.melmeno.R
import com.bralator.melmeno.shop.ShopJob
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The shop opened from Settings lists the products; the battery's sheet shows the storefront's price and buying it opens the cart with it, where the row's quantity opens its menu of counts; a suggestion's plus opens that product, here the nameplate. */
@RunWith(RobolectricTestRunner::class)
class ProductListJobTest : ShopJob() {
    @Test
    fun batteryIsBoughtFromTheList() {
        val shop = openShop("ann@example.org")
        val cart = cartWithBattery(shop)
        app.auth.await { cart.findViewById<View>(R.id.suggestionItemImageView) != null }
        tap((cart.findViewById<View>(R.id.suggestionItemImageView).parent as View).findViewById(R.id.plusIcon)) // a suggestion's plus opens its product
        val nameplate = shown(shop, BuyNameplateFragment::class.java)
        nameplate.requireDialog().onBackPressed() // Back closes its sheet over the cart
        app.auth.await { !nameplate.isAdded }
        val battery = row(cart.findViewById(R.id.cartRecyclerView), 1, 0)
        assertEquals("$4.90", battery.findViewById<TextView>(R.id.cartItemPrice).text.toString())
        tap(battery.findViewById(R.id.quantityContainer)) // the quantity opens its menu of counts
        app.auth.await { org.robolectric.Shadows.shadowOf(cart.context.applicationContext as android.app.Application).latestPopupWindow?.isShowing == true }
    }
}
