package com.bralator.melmeno.walk

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bralator.melmeno.R
import com.bralator.melmeno.lost.LostFoundJob
import com.bralator.melmeno.walk.walk_diary.WelriRiaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import app.auth.tap

/** The walk diary lists the pet's walks from the server under their day; a walk's details show its pee and poo counts. */
@RunWith(RobolectricTestRunner::class)
class WalkDiaryTest : LostFoundJob() {
    @Test
    fun diaryShowsTheWalksCounts() {
        signUp("dia@example.org", "Dia Holm")
        val petId = backend("POST", "/pet/api/v3/pets", mapOf("name" to "Rex", "type" to "DOG"))["id"] as String
        val now = System.currentTimeMillis()
        val actions = listOf("PEE", "PEE", "POOP").map { mapOf("type" to it, "ts" to now) }
        backend("POST", "/walk/api/v3/walks", mapOf("petId" to petId, "deviceId" to "phone", "distance" to 1200.0, "startMilliseconds" to now - 1_800_000,
            "endMilliseconds" to now, "actions" to actions, "locations" to emptyList<Any>(), "notes" to "Park"))
        // As the pet's profile opens it (WelriRiaActivity.start).
        val diary = Robolectric.buildActivity(WelriRiaActivity::class.java, Intent(app, WelriRiaActivity::class.java).putExtra("passedPetId", petId)).setup().get()
        val list = diary.findViewById<RecyclerView>(R.id.welriRiaRecyclerView)
        awaitMain(30_000) { (list.adapter?.itemCount ?: 0) == 2 && list.findViewHolderForAdapterPosition(1) != null }
        assertEquals(listOf(0, 1), (0 until 2).map { list.adapter!!.getItemViewType(it) }) // the day's header, then the walk
        tap(list.findViewHolderForAdapterPosition(1)!!.itemView)
        fun shown(id: Int) = diary.supportFragmentManager.findFragmentByTag("AltaFenTag")?.view?.findViewById<TextView>(id)?.text?.toString()
        awaitMain(30_000) { shown(R.id.walkPee) == "2" }
        assertEquals("1", shown(R.id.walkPoo))
        assertFalse(diary.supportFragmentManager.findFragmentByTag("AltaFenTag")!!.requireView().findViewById<View>(R.id.uploadWalkButton).isShown) // it is uploaded
    }

    /** Scrolling down a diary longer than a page (30 walks) adds the next page's walk under the same day's one header. */
    @Test
    fun nextPageJoinsItsDay() {
        signUp("pag@example.org", "Pag Lund")
        val petId = backend("POST", "/pet/api/v3/pets", mapOf("name" to "Rex", "type" to "DOG"))["id"] as String
        val now = System.currentTimeMillis()
        for (i in 1..31) backend("POST", "/walk/api/v3/walks", mapOf("petId" to petId, "deviceId" to "phone", "distance" to 100.0, "startMilliseconds" to now - i * 1000L,
            "endMilliseconds" to now, "actions" to emptyList<Any>(), "locations" to emptyList<Any>()))
        val diary = Robolectric.buildActivity(WelriRiaActivity::class.java, Intent(app, WelriRiaActivity::class.java).putExtra("passedPetId", petId)).setup().get()
        val list = diary.findViewById<RecyclerView>(R.id.welriRiaRecyclerView)
        awaitMain(30_000) { list.adapter?.itemCount == 31 } // the day's header, then the first page
        awaitMain(30_000) { list.scrollBy(0, 20); list.adapter!!.itemCount > 31 }
        assertEquals(listOf(0) + List(31) { 1 }, (0 until list.adapter!!.itemCount).map { list.adapter!!.getItemViewType(it) })
    }
}
