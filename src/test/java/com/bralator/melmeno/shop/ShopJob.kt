package com.bralator.melmeno.shop

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.auth.await
import app.auth.inApp
import app.auth.next
import app.auth.openSettings
import app.auth.tapSetting
import app.shop.buy.SingleItemBuyFragment
import app.shop.cart.ShopCartFragment
import com.bralator.melmeno.MelmenoApplication
import com.bralator.melmeno.R
import com.bralator.melmeno.auth.dto.LocalLoginAuthenticationDto
import org.robolectric.Robolectric
import productlist.ProductListFragment

/** Test base of the shop tests: a user signed up in the app (the backend stand-in of BackendJob) opens the shop's screens. */
abstract class ShopJob : app.auth.BackendJob() {
    /** Signs [email] in again through the app, which then holds the user with the phone signUpInApp stored. */
    fun signInAgain(email: String) {
        inApp { ApplicationProvider.getApplicationContext<MelmenoApplication>().authManager.signIn(LocalLoginAuthenticationDto(email, "secret")) }
    }

    /** The shop as the Settings row opens it for a user signed up as [email]. */
    fun openShop(email: String): ShoppingActivity {
        val main = openSettings(server, email).also { signInAgain(email) }
        main.tapSetting(R.string.SETTINGS_SHOP)
        return Robolectric.buildActivity(ShoppingActivity::class.java, next(main)).setup().get()
    }

    /** The shown fragment of [type] in [activity] (a step or a sheet), once it has its view. */
    fun <T : Fragment> shown(activity: FragmentActivity, type: Class<T>): T {
        await { activity.supportFragmentManager.fragments.any { type.isInstance(it) && it.view != null } }
        return activity.supportFragmentManager.fragments.filterIsInstance(type).last { it.view != null }
    }

    /** The shown child fragment of [type] in [host] (a step of a sheet), once it has its view. */
    fun <T : Fragment> child(host: Fragment, type: Class<T>): T {
        await { host.isAdded && host.childFragmentManager.fragments.any { type.isInstance(it) && it.view != null } }
        return host.childFragmentManager.fragments.filterIsInstance(type).last { it.view != null }
    }

    /** The row at [position] of [list] once the list holds [count] rows, scrolled to as a user does. */
    fun row(list: RecyclerView, count: Int, position: Int): View {
        await {
            if ((list.adapter?.itemCount ?: 0) >= count) list.scrollToPosition(position)
            (list.adapter?.itemCount ?: 0) >= count && list.findViewHolderForAdapterPosition(position) != null
        }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** In [shop]: the battery (first in the list) is bought from its sheet at its price; the cart's view. */
    fun cartWithBattery(shop: ShoppingActivity): View {
        tap(row(shown(shop, ProductListFragment::class.java).requireView().findViewById(R.id.productListRecyclerView), 4, 0))
        val sheet = shown(shop, SingleItemBuyFragment::class.java).requireView()
        await { sheet.findViewById<TextView>(R.id.singleItemVariantPriceTextView).text.toString() == "$4.90" }
        tap(sheet.findViewById(R.id.buyButton))
        return shown(shop, ShopCartFragment::class.java).requireView()
    }

    /** Fills the shipping address [form] (FillShoppingAddressFragment) for [name] in Austin, US, the street typed. */
    fun fillAddress(form: View, name: String) {
        form.findViewById<android.widget.Spinner>(R.id.countrySpinner).setSelection(1) // US
        form.findViewById<android.widget.EditText>(R.id.personNameTextInputEditText).setText(name)
        form.findViewById<android.widget.EditText>(R.id.addressInput).run { setText(""); "1 Main St".forEach { append("$it") } } // typed
        form.findViewById<android.widget.EditText>(R.id.cityTextInputEditText).setText("Austin")
        form.findViewById<android.widget.EditText>(R.id.postalCodeTextInputEditText).setText("73301")
    }

    /** Taps [view] once it is shown, enabled and clickable. */
    fun tap(view: View) {
        await { view.isShown && view.isEnabled && view.isClickable }
        app.auth.tap(view)
    }
}
