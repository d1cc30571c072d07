package com.bralator.melmeno.shop.product_list

import android.widget.TextView
import com.bralator.melmeno.R
import com.bralator.melmeno.shop.ShopScreens
import com.bralator.melmeno.shop.ShoppingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J57: the shop lists the products with the storefront's prices; the battery's sheet shows its price and buying it opens the cart with it. */
@RunWith(RobolectricTestRunner::class)
class ProductListJobTest {
    @Test
    fun batteryIsBoughtFromTheList() = ShopScreens.signedIn {
        val shop = Robolectric.buildActivity(ShoppingActivity::class.java).setup().get()
        val cart = ShopScreens.buyBattery(shop)
        assertEquals("$4.90", ShopScreens.row(cart.findViewById(R.id.cartRecyclerView), 1, 0).findViewById<TextView>(R.id.cartItemPrice).text.toString())
    }
}
