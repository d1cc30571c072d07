package com.bralator.melmeno.shop

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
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

    /** The row at [position] of [list] once the list has at least [count] rows laid out. */
    fun row(list: RecyclerView, count: Int, position: Int): View {
        WalkWiring.awaitMain {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            (list.adapter?.itemCount ?: 0) >= count && list.findViewHolderForAdapterPosition(position) != null
        }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
}
