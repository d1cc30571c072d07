package com.bralator.melmeno.login_register

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.auth.await
import app.auth.signUpInApp
import app.auth.BackendJob
import com.bralator.melmeno.MelmenoApplication
import com.bralator.melmeno.R
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import app.auth.tap

/** From the phone step: a signed-in user without a phone, sent to phone registration, signs out from its toolbar. */
@RunWith(RobolectricTestRunner::class)
class InitActivityJobTest : BackendJob() {
    @Test
    fun phoneStepToolbarSignsOut() {
        val app = ApplicationProvider.getApplicationContext<MelmenoApplication>()
        signUpInApp(server, "ann@example.org", phone = null)
        val init = Robolectric.buildActivity(InitActivity::class.java,
            Intent(app, InitActivity::class.java).putExtra("OPEN_PHONE_REGISTRATION", true)).setup().get()
        await { init.supportFragmentManager.findFragmentByTag("registerPhoneFragment")?.isResumed == true }
        tap(init.findViewById<View>(R.id.initToolbar).findViewById<View>(R.id.toolbarRightTextContainer))
        await { !app.authManager.isLoggedIn() }
        assertFalse(app.authManager.isLoggedIn())
    }
}
