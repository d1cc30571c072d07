package com.bralator.melmeno.social

import android.view.View
import android.widget.EditText
import android.widget.ListPopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.hendraanggrian.appcompat.widget.SocialAutoCompleteTextView
import org.robolectric.util.ReflectionHelpers
import app.auth.await
import app.auth.next
import app.auth.openPicker
import app.auth.pickPicture
import app.auth.texts
import app.auth.tap as tapInWindow
import com.bralator.melmeno.R
import com.bralator.melmeno.social.ui.activity.AddPostActivity
import com.mapbox.mapboxsdk.geometry.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The feed's new-post icon (after the feed tab was left and returned to twice) opens the add-post screen; the user adds a hashtag of another user's posts and mentions a user, each picked from the suggestions, opens the place picker, pans its map beside the place of another user's post and confirms, picks a picture and shares; the server keeps the post with the picture, the place named after that one at the map's centre, the mention as the user's id, and the feed shows it by name, once. */
@RunWith(RobolectricTestRunner::class)
class AddPostJobTest : SocialScreens() {
    @Test
    fun postWrittenFromTheFeed() {
        val rui = signUp("rui@example.org", "Rui Santos")
        val userId = signUp("ann@example.org", "Ann Lee")
        val main = mainScreen("ann@example.org", R.id.navigation_feed)
        val feed = { main.supportFragmentManager.findFragmentByTag("FeedFragment") }
        for (tab in listOf(R.id.navigation_discover, R.id.navigation_my_pets)) { // Discover → Feed, My pets → Feed
            tap(main.findViewById(tab))
            await { feed()?.isAdded == false }
            tap(main.findViewById(R.id.navigation_feed))
            await { feed()?.isResumed == true }
        }
        val newPost = { main.findViewById<View>(R.id.feedListToolbar)?.findViewById<View>(R.id.toolbarRightIcon) }
        await { newPost()?.isShown == true }
        tap(newPost()!!)
        val open = next(main)
        val screen = focused(AddPostActivity::class.java, open)
        val activity = screen.get()
        val text = activity.findViewById<SocialAutoCompleteTextView>(R.id.socialAddPostEditText)
        OtherUser(server, "sam@example.org", "Sam Cole").run { // meanwhile
            call("POST", "/social/api/v3/posts", mapOf("message" to "At the #seafront", "location" to mapOf("name" to "Seafront Pier", "details" to mapOf("latitude" to 43.508, "longitude" to 16.439))))
            post("#seaglass on the #seafront") }
        text.setText("Sunny walk ")
        assertEquals(listOf(listOf("#seafront", "2 items"), listOf("#seaglass", "1 item")), pickFirstSuggestion(text, "#s"))
        text.text.append("with ")
        text.requestFocus()
        text.setSelection(text.length())
        text.text.append("@R") // typed key by key: the suggestions for "R" are in by the next key
        await { (text.adapter?.count ?: 0) > 0 }
        text.text.append("u")
        val popup = ReflectionHelpers.getField<ListPopupWindow>(text, "mPopup")
        await { text.isPopupShowing && (popup.listView?.childCount ?: 0) > 0 }
        tapInWindow(popup.listView!!.getChildAt(0)) // a finger on Rui's row (shown, inside its window), which the list takes as an item click:
        popup.performItemClick(0)
        tap(activity.findViewById(R.id.addPostOptionsLocationButton))
        val pick = next(activity)
        val picker = openPicker(pick, LatLng(43.5085, 16.4395)) // the user pans the map 70 m from the pier
        tap(picker.findViewById(R.id.locationFabConfirm))
        await { picker.isFinishing }
        shadowOf(activity).receiveResult(pick, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        shown(activity, "Seafront Pier")
        assertEquals("Near Seafront Pier", activity.findViewById<android.widget.TextView>(R.id.addPostLocationAddedTextView).text.toString()) // the place row
        tap(activity.findViewById(R.id.addPostOptionsImageButton))
        val photo = java.io.File(activity.cacheDir, "park.png").apply { javax.imageio.ImageIO.write(java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", this) }
        pickPicture(screen, next(activity), photo)
        val share = { activity.binding.toolbar.toolbarActionbar.menu.findItem(R.id.addPostShare) } // the toolbar's overflow entry
        await { share()?.isVisible == true && share().isEnabled }
        activity.onOptionsItemSelected(share())
        await { activity.isFinishing }
        val post = server.social.posts.values.single { it.userId == userId }
        assertEquals(listOf(userId, "Sunny walk #seafront with @$rui ", "Seafront Pier", 1), listOf(post.userId, post.body["message"], (post.body["location"] as Map<*, *>)["name"], (post.body["images"] as List<*>).size))
        val point = (post.body["location"] as Map<*, *>)["details"] as Map<*, *>
        assertEquals(listOf(43.5085, 16.4395), listOf(point["latitude"], point["longitude"]).map { Math.round((it as Number).toDouble() * 1e4) / 1e4 })
        shadowOf(main).receiveResult(open, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        shown(main, "FeedFragment", "Sunny walk #seafront with @Rui Santos")
        val list = feed()!!.requireView().findViewById<RecyclerView>(R.id.feedRecyclerView)
        assertEquals(1, (0 until list.adapter!!.itemCount).count { list.scrollToPosition(it); await { list.findViewHolderForAdapterPosition(it) != null }
            texts(list.findViewHolderForAdapterPosition(it)!!.itemView).any { "Sunny walk #seafront" in it } })
    }
}
