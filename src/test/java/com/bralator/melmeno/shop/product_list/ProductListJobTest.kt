package com.bralator.melmeno.shop.product_list

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.shop.buy.SingleItemBuyFragment
import app.shop.cart.ShopCartFragment
import com.bralator.melmeno.R
import com.bralator.melmeno.shop.ShopScreens
import com.bralator.melmeno.shop.ShoppingActivity
import com.bralator.melmeno.walk.WalkWiring
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import productlist.ProductListFragment

/** J57: the shop lists the products with the storefront's prices; the battery's sheet shows its price and buying it opens the cart with it. */
@RunWith(RobolectricTestRunner::class)
class ProductListJobTest {
    @Test
    fun batteryIsBoughtFromTheList() = ShopScreens.signedIn {
        val shop = Robolectric.buildActivity(ShoppingActivity::class.java).setup().get()
        val list = ShopScreens.shown(shop, ProductListFragment::class.java).requireView().findViewById<RecyclerView>(R.id.productListRecyclerView)
        ShopScreens.row(list, 4, 0).performClick() // the battery, first as the backend lists them

        val sheet = ShopScreens.shown(shop, SingleItemBuyFragment::class.java).requireView()
        val price = sheet.findViewById<TextView>(R.id.singleItemVariantPriceTextView)
        WalkWiring.awaitMain { price.text.toString() == "$4.90" }
        sheet.findViewById<TextView>(R.id.buyButton).performClick()

        val cart = ShopScreens.shown(shop, ShopCartFragment::class.java).requireView().findViewById<RecyclerView>(R.id.cartRecyclerView)
        assertEquals("$4.90", ShopScreens.row(cart, 1, 0).findViewById<TextView>(R.id.cartItemPrice).text.toString())
    }
}
