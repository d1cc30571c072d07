package com.bralator.melmeno.shop.nameplate_shopping

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.auth.await
import app.nameplate.buy.BuyNameplateFragment
import app.nameplate.pattern.SelectNameplatePatternFragment
import app.shop.cart.ShopCartFragment
import app.util.EditNameplateFragment
import com.bralator.melmeno.R
import com.bralator.melmeno.shop.ShopJob
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import productlist.ProductListFragment
import shop.nameplate.ui.ConfirmNameplateFragment

/** The shop's nameplate: a design is chosen and engraved on two lines (back on the confirm step returns to them); the confirm step shows both lines at the storefront's price, and confirming puts the plate in the cart. */
@RunWith(RobolectricTestRunner::class)
class BuyNameplateJobTest : ShopJob() {
    @Test
    fun twoLinePlateIsConfirmedIntoTheCart() {
        val shop = openShop("ann@example.org")
        tap(row(shown(shop, ProductListFragment::class.java).requireView().findViewById(R.id.productListRecyclerView), 4, 1))
        val host = shown(shop, BuyNameplateFragment::class.java)
        val patterns = child(host, SelectNameplatePatternFragment::class.java).requireView()
        await { (patterns.findViewById<RecyclerView>(R.id.nameplatesRecyclerView).adapter?.itemCount ?: 0) > 0 }
        tap(patterns.findViewById(R.id.choosePatternButton))

        val edit = child(host, EditNameplateFragment::class.java).requireView()
        edit.findViewById<EditText>(R.id.nameplateEditLine1).setText("Bo")
        edit.findViewById<EditText>(R.id.nameplateEditLine2).setText("555 0100")
        tap(edit.findViewById(R.id.doneButton))
        child(host, ConfirmNameplateFragment::class.java)
        host.requireDialog().onBackPressed() // back steps back to the lines; the sheet stays
        tap(child(host, EditNameplateFragment::class.java).requireView().findViewById(R.id.doneButton))

        val confirm = child(host, ConfirmNameplateFragment::class.java).requireView()
        await { confirm.findViewById<TextView>(R.id.price).text.toString() == "$39.90" }
        assertEquals("555 0100", confirm.findViewById<TextView>(R.id.nameplateLine2).text.toString())
        tap(confirm.findViewById(R.id.confirmNameplateButton))
        var popup: DialogFragment? = null
        await { popup = child(host, ConfirmNameplateFragment::class.java).childFragmentManager.findFragmentByTag("confirmActionDialog") as DialogFragment?; popup?.dialog?.isShowing == true }
        assertFalse(popup!!.dialog!!.findViewById<View>(R.id.extraButton).isShown) // no extra action here
        tap(popup!!.dialog!!.findViewById(R.id.confirmActionButton))
        val cart = shown(shop, ShopCartFragment::class.java).requireView()
        val line = row(cart.findViewById(R.id.cartRecyclerView), 1, 0)
        assertEquals("$39.90", cart.findViewById<TextView>(R.id.totalPriceTextView).text.toString())

        tap(line.findViewById(R.id.editContainer)) // the plate's editor opens with its lines
        val editor = shown(shop, BuyNameplateFragment::class.java)
        await { (child(editor, SelectNameplatePatternFragment::class.java).requireView().findViewById<RecyclerView>(R.id.nameplatesRecyclerView).adapter?.itemCount ?: 0) > 0 }
        tap(child(editor, SelectNameplatePatternFragment::class.java).requireView().findViewById(R.id.choosePatternButton))
        val lines = child(editor, EditNameplateFragment::class.java).requireView()
        await { lines.findViewById<EditText>(R.id.nameplateEditLine1).text.toString() == "Bo" }
        assertEquals("555 0100", lines.findViewById<EditText>(R.id.nameplateEditLine2).text.toString())
    }
}
