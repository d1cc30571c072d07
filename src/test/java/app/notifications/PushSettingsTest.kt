package app.notifications

import android.app.Activity
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bralator.melmeno.R
import com.bralator.melmeno.shop.ShopScreens
import com.bralator.melmeno.view.settings.CaretakingAlertsActivity
import com.bralator.melmeno.view.settings.ManageNotificationsActivity
import com.bralator.melmeno.walk.WalkWiring
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J68 push-notification settings and J66 caretaking alerts: their screens list the stand-in's settings and a switch the user turns is stored there. */
@RunWith(RobolectricTestRunner::class)
class PushSettingsTest {
    /** The switch of the row titled [title] on [screen]'s list. */
    private fun switchOf(screen: Class<out Activity>, title: String): CompoundButton {
        val activity = Robolectric.buildActivity(screen).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        var found: CompoundButton? = null
        WalkWiring.awaitMain {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 8000)
            found = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull {
                it.findViewById<TextView>(R.id.switchableItemTitle)?.text?.toString() == title && it.findViewById<View>(R.id.switchableItemSwitch) != null
            }?.findViewById(R.id.switchableItemSwitch)
            found != null
        }
        return found!!
    }

    /** Whether the screen, opened again, shows the row's switch off (within 10 s, as the toggle is sent in the background). */
    private fun offWhenReopened(screen: Class<out Activity>, title: String) =
        (1..20).any { !switchOf(screen, title).isChecked || run { Thread.sleep(500); false } }

    private fun turn(switch: CompoundButton) {
        switch.isPressed = true // the list reports only the user's toggles
        switch.performClick()
    }

    @Test
    fun turnsAPushNotificationOff() = ShopScreens.signedIn {
        val social = switchOf(ManageNotificationsActivity::class.java, "Social")
        assertTrue(social.isChecked)
        turn(social)
        assertTrue(offWhenReopened(ManageNotificationsActivity::class.java, "Social"))
    }

    @Test
    fun turnsTheAmberAlertOff() = ShopScreens.signedIn {
        turn(switchOf(CaretakingAlertsActivity::class.java, "Amber alert"))
        assertTrue(offWhenReopened(CaretakingAlertsActivity::class.java, "Amber alert"))
    }
}
