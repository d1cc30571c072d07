package app.notifications

import android.app.Activity
import android.content.Intent
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.auth.BackendJob
import app.auth.await
import app.auth.next
import app.auth.openSettings
import app.auth.signUpInApp
import app.auth.tapSetting
import com.bralator.melmeno.R
import com.bralator.melmeno.view.settings.CaretakingAlertsActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import app.auth.tap

/** Push-notification settings and caretaking alerts: their screens list the stand-in's settings and a switch the user turns is stored there. */
@RunWith(RobolectricTestRunner::class)
class PushSettingsTest : BackendJob() {
    /** The switch of the row titled [title] on the screen [intent] opens. */
    private fun switchOf(intent: Intent, title: String): CompoundButton {
        val activity = Robolectric.buildActivity(Activity::class.java.classLoader!!.loadClass(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        var found: CompoundButton? = null
        await { // the list scrolled to each row in turn, as a finger looks for it
            found = (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { i ->
                list.scrollToPosition(i)
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
                list.findViewHolderForAdapterPosition(i)?.itemView?.takeIf { it.findViewById<TextView>(R.id.switchableItemTitle)?.text?.toString() == title }
                    ?.findViewById<CompoundButton>(R.id.switchableItemSwitch)
            }
            found != null
        }
        return found!!
    }

    /** Whether the screen, opened again, shows the row's switch off (within 10 s, as the toggle is sent in the background). */
    private fun offWhenReopened(intent: Intent, title: String) =
        (1..20).any { !switchOf(intent, title).isChecked || run { Thread.sleep(500); false } }

    private fun turn(switch: CompoundButton) {
        assertTrue(switch.isShown && switch.isEnabled)
        switch.isPressed = true // the list reports only the user's toggles
        tap(switch)
    }

    @Test
    fun turnsAPushNotificationOff() {
        val main = openSettings(server, "ann@example.org")
        main.tapSetting(R.string.SETTINGS_MANAGE_NOTIFICATIONS)
        val intent = next(main)
        val social = switchOf(intent, "Social")
        assertTrue(social.isChecked)
        turn(social)
        assertTrue(offWhenReopened(intent, "Social"))
    }

    @Test
    fun turnsTheAmberAlertOff() {
        signUpInApp(server, "ben@example.org")
        // the intent CaretakingAlertsActivity.launch starts
        val intent = Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), CaretakingAlertsActivity::class.java)
        turn(switchOf(intent, "Amber alert"))
        assertTrue(offWhenReopened(intent, "Amber alert"))
    }
}
