package com.bralator.melmeno.qr_codes.melmeno_qr

import android.content.Intent
import android.net.Uri
import android.view.View
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import com.bralator.common.room.MelmenoDatabase
import com.bralator.melmeno.R
import com.bralator.melmeno.activities.IntroActivity
import com.bralator.melmeno.lost.LostFoundJob
import com.bralator.melmeno.ui.main.MainActivity
import com.bralator.melmeno.zendesk.ui.ZendeskActivity
import app.zendesk.article.ArticleFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import app.auth.tap
import app.auth.next

/**
 * The link of a pet's QR tag opens the main screen's QR code details; for the owner's own pet
 * its shop link opens the pet's info sheet, whose overview shows the pet, its photo and its owner from the server;
 * its "Read more" opens the help article once, its title above its body, and Back from it returns to the sheet.
 */
@RunWith(RobolectricTestRunner::class)
class QrInfoJobTest : LostFoundJob() {
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // the launcher's phone window, where the sheet holds "Read more"
    fun showsTheScannedPetAndItsOwner() {
        onIo { MelmenoDatabase.getDatabase(app).clearAllTables() } // no pets cached by earlier tests of this JVM
        server.users.get(signUp("kim@example.org", "Kim Park")).phone = "6641234567"
        val rex = backend("POST", "/pet/api/v3/pets", mapOf("name" to "Rex", "type" to "DOG", "qrUrl" to "https://qr.example/q/ABC1"))["id"] as String
        server.pets.get(rex).imageId = "no-picture" // a photo at the server (the stand-in's blank picture)
        val intro = Robolectric.buildActivity(IntroActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://melmeno.example/n/ABC1"))).setup().get()
        awaitMain(30_000) { shadowOf(intro).peekNextStartedActivity() != null }
        val mainController = Robolectric.buildActivity(MainActivity::class.java, shadowOf(intro).nextStartedActivity).setup()
        val main = mainController.get()

        val fragments = main.supportFragmentManager
        val details = { fragments.findFragmentByTag("QrCodeDeepLinkDetails")?.view }
        awaitMain(30_000) { details()?.findViewById<View>(R.id.yourPetView)?.visibility == View.VISIBLE }
        tap(details()!!.findViewById<View>(R.id.shopLink))
        val text = { id: Int -> fragments.findFragmentByTag("MelmenoQrInfoHostFragment")?.childFragmentManager?.fragments
            ?.firstNotNullOfOrNull { it.view?.findViewById<TextView>(id) }?.text?.toString().orEmpty() }
        awaitMain(30_000) { text(R.id.petNameTextView) == "Rex" && "Kim Park" in text(R.id.petOwnerTextView) }
        val top = { view: View -> IntArray(2).also { view.getLocationInWindow(it) }[1] }
        val sheet = fragments.findFragmentByTag("MelmenoQrInfoHostFragment")!!.requireView()
        assertTrue("the sheet's toolbar stands above its content", top(sheet.findViewById(R.id.melmenoQrInfoHostToolbar)) < top(sheet.findViewById(R.id.melmenoQrInfoHostContainer)))
        assertTrue(text(R.id.petOwnerTextView), "Kim Park" in text(R.id.petOwnerTextView))
        awaitMain { fragments.findFragmentByTag("MelmenoQrInfoHostFragment")!!.childFragmentManager.fragments
            .firstNotNullOfOrNull { it.view?.findViewById<ImageView>(R.id.petImageView) }?.drawable is BitmapDrawable } // Rex's photo

        val readMore = { fragments.findFragmentByTag("MelmenoQrInfoHostFragment")?.childFragmentManager?.fragments
            ?.firstNotNullOfOrNull { it.view?.findViewById<View>(R.id.readMoreButton) } }
        tap(readMore()!!)
        val help = next(main)
        assertEquals(ZendeskActivity::class.java.name, help.component!!.className)
        assertEquals(6912373286427L, help.getLongExtra("singleArticleId", 0))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(shadowOf(main).peekNextStartedActivity()) // the help screen opens once
        mainController.pause().stop()
        val zendesk = Robolectric.buildActivity(ZendeskActivity::class.java, help).setup().get()
        awaitMain { zendesk.supportFragmentManager.findFragmentById(R.id.fragment_container) is ArticleFragment }
        val title = { zendesk.findViewById<TextView>(R.id.articleTitleTextView) }
        awaitMain { title().isShown && title().text.toString() == "QR nameplates" } // its article, as the help center holds it
        assertTrue("title above the body", top(title()) + title().height <= top(zendesk.findViewById(R.id.articleBodyTextView)))
        zendesk.onBackPressed()
        assertTrue(zendesk.isFinishing)
        mainController.restart().resume() // restart starts it too
        awaitMain { readMore()?.isShown == true } // Back returns to the sheet, still shown
    }
}
