package com.bralator.melmeno.zendesk

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import app.support.articles.SearchArticlesFragment
import app.auth.await
import app.auth.next
import app.auth.openSettings
import app.auth.BackendJob
import app.auth.tap
import app.auth.tapRow
import app.auth.tapSetting
import com.bralator.melmeno.R
import com.bralator.melmeno.zendesk.ui.ZendeskActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** From settings' help row, the help center's categories, a category's sections (once, also after Back to the categories), a section's articles and an article; a search's article; settings' contact row sends a support ticket, once a topic is chosen. */
@RunWith(RobolectricTestRunner::class)
class HelpCenterJobTest : BackendJob() {
    private fun helpCenter(email: String, row: Int): ZendeskActivity {
        val main = openSettings(server, email)
        main.tapSetting(row)
        val intent = next(main)
        assertEquals(ZendeskActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(ZendeskActivity::class.java, intent).setup().get()
    }

    @Test
    fun browseToAnArticle() {
        val zendesk = helpCenter("ann@example.org", R.string.SUPPORT_HELP_TITLE)
        tapRow(zendesk, R.id.categoriesRecyclerView, "Tags and devices")
        for (round in 1..2) { // after Back to the categories, a category opens once: one Back returns
            await { zendesk.findViewById<View>(R.id.sectionsRecyclerView)?.isShown == true }
            zendesk.onBackPressed()
            await { zendesk.findViewById<View>(R.id.categoriesRecyclerView)?.isShown == true }
            tapRow(zendesk, R.id.categoriesRecyclerView, "Tags and devices")
        }
        tapRow(zendesk, R.id.sectionsRecyclerView, "Pairing a tag")
        tapRow(zendesk, R.id.articlesRecyclerView, "Pairing a tag with your pet")
        await { zendesk.findViewById<TextView>(R.id.articleTitleTextView)?.text?.toString() == "Pairing a tag with your pet" }
    }

    @Test
    fun searchFindsAnArticle() {
        val zendesk = helpCenter("cal@example.org", R.string.SUPPORT_HELP_TITLE)
        shadowOf(zendesk).clickMenuItem(R.id.action_zendesk_search)
        await { zendesk.supportFragmentManager.findFragmentById(R.id.fragment_container) is SearchArticlesFragment }
        (zendesk.binding.toolbar.toolbarActionbar.menu.findItem(R.id.action_zendesk_search_view).actionView as SearchView).setQuery("pairing", true)
        tapRow(zendesk, R.id.recyclerView, "Pairing a tag with your pet")
        await { zendesk.findViewById<TextView>(R.id.articleTitleTextView)?.text?.toString() == "Pairing a tag with your pet" }
    }

    @Test
    fun contactSupportSendsATicket() {
        val zendesk = helpCenter("ben@example.org", R.string.CONTACT_SUPPORT)
        await { zendesk.findViewById<EditText>(R.id.supportEditText) != null }
        assertEquals(View.GONE, zendesk.findViewById<View>(R.id.supportSucces).visibility) // until the ticket is sent
        zendesk.findViewById<EditText>(R.id.supportEditText).setText("My tag is not found")
        tap(zendesk.findViewById<View>(R.id.supportTopic)) // the topic row offers the topics
        val topics = zendesk.resources.getStringArray(R.array.zendesk_topics)
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        await { zendesk.findViewById<TextView>(R.id.supportTopicTextView).text.toString() == topics[1] }
        shadowOf(zendesk).clickMenuItem(R.id.action_zendesk_send)
        await { zendesk.findViewById<View>(R.id.supportSucces).visibility == View.VISIBLE }
        assertEquals(View.GONE, zendesk.findViewById<View>(R.id.supportTopic).visibility) // the form hides once sent
        tap(zendesk.findViewById<View>(R.id.supportSuccessButton))
        assertTrue(zendesk.isFinishing)
    }

    @Test
    fun contactSupportAsksForATopic() {
        val zendesk = helpCenter("dan@example.org", R.string.CONTACT_SUPPORT)
        await { zendesk.findViewById<EditText>(R.id.supportEditText) != null }
        zendesk.findViewById<EditText>(R.id.supportEditText).setText("My tag is not found")
        shadowOf(zendesk).clickMenuItem(R.id.action_zendesk_send) // the topic row still shows its placeholder
        assertEquals(zendesk.getString(R.string.ZENDESK_SUPPORT_EMPTY_TOPIC), ShadowToast.getTextOfLatestToast())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(View.GONE, zendesk.findViewById<View>(R.id.supportSucces).visibility) // no ticket sent
    }
}
