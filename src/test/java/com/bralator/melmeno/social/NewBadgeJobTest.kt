package com.bralator.melmeno.social

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import app.auth.await
import app.dialog.NewBadgeDialogFragment
import com.bralator.melmeno.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.auth.tap

/** A first post earns a badge; its notification, opened on the notifications tab, shows the new-badge dialog. */
@RunWith(RobolectricTestRunner::class)
class NewBadgeJobTest : SocialScreens() {
    @Test
    fun firstPostBadgeOpensTheBadgeDialog() {
        OtherUser(server, "ann@example.org", "Ann Lee").post("Hello")
        val main = mainScreen("ann@example.org", R.id.navigation_notifications)
        val tabs = { main.findViewById<TabLayout>(R.id.notificationsTabLayout) }
        await { (tabs()?.tabCount ?: 0) > 2 }
        tap(tabs().getTabAt(2)!!.view)
        val text = shown(main, "You earned First post")
        // the notification's row: the list's child holding the text
        tap(generateSequence(text) { it.parent as? View }.first { it.parent is RecyclerView })
        val dialog = { main.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<NewBadgeDialogFragment>().firstOrNull() }
        await { dialog()?.dialog != null }
        assertEquals("First post", dialog()!!.dialog!!.findViewById<TextView>(R.id.received_badge_desc).text.toString())
    }
}
