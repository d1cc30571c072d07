package app.auth

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bralator.melmeno.R
import com.bralator.melmeno.ui.main.MainActivity
import com.bralator.melmeno.zendesk.ui.ZendeskActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The main screen opens the what's-new sheet with the backend's change log; its button opens the help article it names and closes it; once seen, it does not show again. */
@RunWith(RobolectricTestRunner::class)
class ChangeLogJobTest : BackendJob() {
    @Test
    fun whatsNewShowsTheChangeLog() {
        signUpInApp(server, "ann@example.org")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        await { main.supportFragmentManager.findFragmentByTag("ChangeLogFragment")?.isResumed == true }
        val sheet = main.supportFragmentManager.findFragmentByTag("ChangeLogFragment")!!.requireView()
        await { sheet.findViewById<RecyclerView>(R.id.newFeatureRecyclerView).childCount > 0 }
        assertTrue(sheet.findViewById<TextView>(R.id.changeLogHeader).text.startsWith("Version "))
        tap(sheet.findViewById<View>(R.id.actionButton))
        assertEquals(ZendeskActivity::class.java.name, next(main).component!!.className)
        await { main.supportFragmentManager.findFragmentByTag("ChangeLogFragment") == null }
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        assertNull(again.supportFragmentManager.findFragmentByTag("ChangeLogFragment"))
    }

    @Test
    fun closeIconClosesTheSheet() {
        signUpInApp(server, "cal@example.org")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        await { main.supportFragmentManager.findFragmentByTag("ChangeLogFragment")?.isResumed == true }
        val sheet = main.supportFragmentManager.findFragmentByTag("ChangeLogFragment")!!.requireView()
        tap(sheet.findViewById<com.bralator.melmeno.ui.Toolbar>(R.id.changeLogToolbar).binding.leftIcon)
        await { main.supportFragmentManager.findFragmentByTag("ChangeLogFragment") == null }
    }
}
