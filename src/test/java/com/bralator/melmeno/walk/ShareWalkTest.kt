package com.bralator.melmeno.walk

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.petlist2.tap
import com.bralator.melmeno.R
import com.bralator.melmeno.lost.LostFoundJob
import com.bralator.melmeno.social.ui.activity.AddPostActivity
import com.bralator.melmeno.walk.walk_diary.WelriRiaActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A walk's details menu opens the share sheet with the walk's share picture (its route map) from the server; the switch's first tap turns it to the pet's picture, and "share on feed" opens the new-post screen with that. */
@RunWith(RobolectricTestRunner::class)
class ShareWalkTest : LostFoundJob() {
    @Test
    fun shareShowsTheWalksMap() {
        signUp("sam@example.org", "Sam Holm")
        val petId = petWithPhoto("Rex")
        val mapImageId = server.pets.all[petWithPhoto("Map")]!!.imageId // another pet's photo serves as the walk's map picture
        clearPhoneWalks() // an earlier test's unsent walk of a pet with the same id would head the diary
        val now = System.currentTimeMillis()
        backend("POST", "/walk/api/v3/walks", mapOf("petId" to petId, "deviceId" to "phone", "distance" to 800.0, "startMilliseconds" to now - 600_000,
            "endMilliseconds" to now, "actions" to emptyList<Any>(), "locations" to emptyList<Any>(), "mapImageId" to mapImageId, "notes" to ""))
        // As the pet's profile opens it (WelriRiaActivity.start).
        val diary = Robolectric.buildActivity(WelriRiaActivity::class.java, Intent(app, WelriRiaActivity::class.java).putExtra("passedPetId", petId)).setup().get()
        val list = diary.findViewById<RecyclerView>(R.id.welriRiaRecyclerView)
        awaitMain(30_000) { (list.adapter?.itemCount ?: 0) == 2 && list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.tap()
        awaitMain(30_000) { diary.supportFragmentManager.findFragmentByTag("AltaFenTag")?.view != null }
        diary.findViewById<View>(R.id.welriRiaToolbar).findViewById<View>(R.id.toolbarRightIcon).tap()
        // the details menu (a popup list) offers Share walk
        fun android.view.View.list(): android.widget.ListView? = this as? android.widget.ListView ?: (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).list() } }
        awaitMain(30_000) { (shadowOf(app).latestPopupWindow?.contentView?.list()?.adapter?.count ?: 0) > 0 }
        val items = shadowOf(app).latestPopupWindow!!.contentView.list()!!
        val share = (0 until items.adapter.count).first { (items.adapter.getItem(it) as android.view.MenuItem).itemId == R.id.shareWalk }
        items.performItemClick(null, share, 0)
        // The picture shown, the share targets are enabled.
        val sheet = { diary.supportFragmentManager.findFragmentByTag("WalkShareTag")?.view }
        awaitMain(30_000) { sheet()?.findViewById<ImageView>(R.id.mapImageView)?.drawable != null }
        sheet()!!.findViewById<View>(R.id.shareWalkSwitch).tap()
        sheet()!!.findViewById<View>(R.id.shareOnFeedButton).tap()
        awaitMain(30_000) { shadowOf(diary).peekNextStartedActivity() != null }
        val post = shadowOf(diary).nextStartedActivity
        assertEquals(AddPostActivity::class.java.name, post.component!!.className)
        assertEquals(server.pets.all[petId]!!.imageId, post.getParcelableExtra<com.bralator.melmeno.backend.dto.ImageDetailsDto>("shareMapImage")!!.id)
    }
}
