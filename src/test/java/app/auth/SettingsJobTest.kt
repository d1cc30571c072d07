package app.auth

import android.Manifest
import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.bralator.melmeno.MelmenoApplication
import com.bralator.melmeno.R
import com.bralator.melmeno.onboarding.OnBoardingActivity
import com.bralator.melmeno.permissions.permission_center.PermissionsCenterActivity
import com.bralator.melmeno.tortevan.TagSelfCheckActivity
import com.bralator.melmeno.view.settings.CaretakingAlertsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The settings rows open the share sheet and the legal pages; the list's log-out link ends the session; the permissions center lists the permissions and a row asks for its own;
 * the caretaking alerts and tag self-check rows open their screens, once also after Back from another tab. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobTest : BackendJob() {
    private val app get() = ApplicationProvider.getApplicationContext<MelmenoApplication>()

    @Test
    fun settingsRowsOpenShareAndLegalPages() {
        val main = openSettings(server, "ann@example.org")
        // A row without a subtitle shows none
        val rows = main.findViewById<RecyclerView>(R.id.settingRecyclerView).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
        val row = rows.first { it.findViewById<android.widget.TextView>(R.id.titleTextView)?.text == main.getString(R.string.SETTINGS_MANAGE_NOTIFICATIONS) }
        assertEquals("", row.findViewById<android.widget.TextView>(R.id.subtitleTextView).text.toString())
        main.tapSetting(R.string.SETTINGS_SECTION_SHARE_MELMENO)
        assertEquals(Intent.ACTION_CHOOSER, next(main).action)
        main.tapSetting(R.string.SETTINGS_PRIVACY_POLICY)
        assertEquals(Uri.parse("https://petapp.example/privacy-policy/"), next(main).data)
    }

    @Test
    fun logOutLinkEndsTheSession() {
        val main = openSettings(server, "ben@example.org")
        main.tapSetting(0)
        assertEquals(OnBoardingActivity::class.java.name, next(main).component!!.className)
        assertFalse(app.authManager.isLoggedIn())
    }

    @Test
    fun permissionsCenterListsThePermissions() {
        val main = openSettings(server, "cal@example.org")
        main.tapSetting(R.string.SETTINGS_MANAGE_PERMISSIONS)
        val intent = next(main)
        assertEquals(PermissionsCenterActivity::class.java.name, intent.component!!.className)
        val center = Robolectric.buildActivity(PermissionsCenterActivity::class.java, intent).setup().get()
        val list = center.findViewById<RecyclerView>(R.id.permissionsCenterList)
        await { list.adapter?.itemCount == 6 }
        val nearbyDevices = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.widget.Button>(R.id.resolveButton)
        assertTrue(nearbyDevices.isShown && nearbyDevices.isEnabled)
        tap(nearbyDevices)
        await { shadowOf(center).lastRequestedPermission?.requestedPermissions?.contains(Manifest.permission.BLUETOOTH_SCAN) == true }
        assertFalse(center.isFinishing)
    }

    @Test
    fun caretakingAlertsAndTagSelfCheckRowsOpenTheirScreens() {
        val main = openSettings(server, "dan@example.org")
        main.tapSetting(R.string.SETTINGS_CARETAKING_ALERTS_TITLE)
        assertEquals(CaretakingAlertsActivity::class.java.name, next(main).component!!.className)
        tap(main.findViewById(R.id.navigation_notifications)) // another tab, and Back to the settings
        await { main.supportFragmentManager.findFragmentByTag("NotificationsFragment")?.isResumed == true }
        main.onBackPressed()
        await { main.supportFragmentManager.findFragmentByTag("SettingsFragment")?.isResumed == true }
        main.tapSetting(R.string.MELMENO_PRO_TAG_MONITORING_TITLE)
        assertEquals(TagSelfCheckActivity::class.java.name, next(main).component!!.className)
        assertEquals(null, shadowOf(main).nextStartedActivity) // opened once
    }
}
