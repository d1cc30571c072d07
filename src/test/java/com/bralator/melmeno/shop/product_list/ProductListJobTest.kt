package com.bralator.melmeno.shop.product_list

import android.widget.TextView
import com.bralator.melmeno.R
import com.bralator.melmeno.shop.ShopJob
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J57: the shop opened from Settings lists the products; the battery's sheet shows the storefront's price and buying it opens the cart with it. */
@RunWith(RobolectricTestRunner::class)
class ProductListJobTest : ShopJob() {
    @Test
    fun batteryIsBoughtFromTheList() {
        val cart = cartWithBattery(openShop("ann@example.org"))
        assertEquals("$4.90", row(cart.findViewById(R.id.cartRecyclerView), 1, 0).findViewById<TextView>(R.id.cartItemPrice).text.toString())
    }
}
