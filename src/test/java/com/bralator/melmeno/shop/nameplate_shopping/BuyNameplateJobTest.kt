package com.bralator.melmeno.shop.nameplate_shopping

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.shop.cart.ShopCartFragment
import app.nameplate.buy.BuyNameplateFragment
import app.nameplate.pattern.SelectNameplatePatternFragment
import app.util.EditNameplateFragment
import com.bralator.melmeno.R
import com.bralator.melmeno.shop.ShopScreens
import com.bralator.melmeno.shop.ShoppingActivity
import com.bralator.melmeno.walk.WalkWiring
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import shop.nameplate.ui.ConfirmNameplateFragment
import shop.products.ProductType

/** J59: the shop opened for a pet's nameplate: a design is chosen and engraved with the name; the confirm step shows it at the storefront's price, and confirming puts it in the cart. */
@RunWith(RobolectricTestRunner::class)
class BuyNameplateJobTest {
    @Test
    fun engravedPlateIsConfirmedAtItsPrice() = ShopScreens.signedIn {
        val intent = Intent(WalkWiring.context, ShoppingActivity::class.java).putExtra("PRODUCT_TYPE", ProductType.NAMEPLATE).putExtra("PET_NAME", "Bo")
        val shop = Robolectric.buildActivity(ShoppingActivity::class.java, intent).setup().get()
        val host = ShopScreens.shown(shop, BuyNameplateFragment::class.java)
        val patterns = ShopScreens.child(host, SelectNameplatePatternFragment::class.java).requireView()
        WalkWiring.awaitMain { (patterns.findViewById<RecyclerView>(R.id.nameplatesRecyclerView).adapter?.itemCount ?: 0) > 0 }
        patterns.findViewById<View>(R.id.choosePatternButton).performClick()

        val edit = ShopScreens.child(host, EditNameplateFragment::class.java).requireView()
        edit.findViewById<EditText>(R.id.nameplateEditLine1).setText("Bo")
        edit.findViewById<View>(R.id.doneButton).performClick()

        val confirm = ShopScreens.child(host, ConfirmNameplateFragment::class.java)
        val price = confirm.requireView().findViewById<TextView>(R.id.price)
        WalkWiring.awaitMain { price.text.isNotEmpty() && price.text.toString() != "Price" }
        assertEquals("$39.90", price.text.toString())

        // Confirmed in the popup, the plate goes to the cart, which the shop opens as the sheet closes.
        confirm.requireView().findViewById<View>(R.id.confirmNameplateButton).performClick()
        var popup: DialogFragment? = null
        WalkWiring.awaitMain { popup = confirm.childFragmentManager.findFragmentByTag("confirmActionDialog") as DialogFragment?; popup?.dialog?.isShowing == true }
        popup!!.dialog!!.findViewById<View>(R.id.confirmActionButton).performClick()
        val cart = ShopScreens.shown(shop, ShopCartFragment::class.java).requireView()
        ShopScreens.row(cart.findViewById(R.id.cartRecyclerView), 1, 0)
        WalkWiring.awaitMain { !host.isAdded }
        assertEquals("$39.90", cart.findViewById<TextView>(R.id.totalPriceTextView).text.toString())
    }
}
