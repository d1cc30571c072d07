package com.bralator.melmeno.shop

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.shop.buy.SingleItemBuyFragment
import app.shop.cart.ShopCartFragment
import com.bralator.melmeno.R
import productlist.ProductListFragment
import app.pet.PetBackend
import com.bralator.melmeno.walk.WalkWiring

/** Test helper of the shop and notification screens: the app joined to the stand-in with PetBackend's user signed in. */
object ShopScreens {
    fun <T> signedIn(test: (PetBackend) -> T): T = PetBackend(WalkWiring.context).use { backend ->
        WalkWiring.joinApp()
        test(backend)
    }

    /** The shown fragment of [type] in [activity] (a screen step or a sheet), once it has its view. */
    fun <T : Fragment> shown(activity: FragmentActivity, type: Class<T>): T {
        var found: T? = null
        WalkWiring.awaitMain {
            found = activity.supportFragmentManager.fragments.filterIsInstance(type).lastOrNull { it.view != null }
            found != null
        }
        return found!!
    }

    /** The shown child fragment of [type] in [host] (a step of a sheet), once it has its view. */
    fun <T : Fragment> child(host: Fragment, type: Class<T>): T {
        var found: T? = null
        WalkWiring.awaitMain { found = if (!host.isAdded) null else host.childFragmentManager.fragments.filterIsInstance(type).lastOrNull { it.view != null }; found != null }
        return found!!
    }

    /** The row at [position] of [list] once the list has at least [count] rows laid out. */
    fun row(list: RecyclerView, count: Int, position: Int): View {
        WalkWiring.awaitMain {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            (list.adapter?.itemCount ?: 0) >= count && list.findViewHolderForAdapterPosition(position) != null
        }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** In the shop: the battery (first in the list) is opened, bought at its price, and the cart opens; its view. */
    fun buyBattery(shop: FragmentActivity): View {
        val list = shown(shop, ProductListFragment::class.java).requireView().findViewById<RecyclerView>(R.id.productListRecyclerView)
        row(list, 4, 0).performClick()
        val sheet = shown(shop, SingleItemBuyFragment::class.java).requireView()
        WalkWiring.awaitMain { sheet.findViewById<TextView>(R.id.singleItemVariantPriceTextView).text.toString() == "$4.90" }
        sheet.findViewById<View>(R.id.buyButton).performClick()
        return shown(shop, ShopCartFragment::class.java).requireView()
    }
}
