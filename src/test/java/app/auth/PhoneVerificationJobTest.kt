package app.auth

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.bralator.melmeno.R
import com.bralator.melmeno.login_register.InitActivity
import com.bralator.melmeno.login_register.select_country_code.CountryActivity
import com.bralator.melmeno.ui.main.MainActivity
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import com.bralator.melmeno.models.Country
import com.bralator.melmeno.login_register.phone_register.ChangePhoneNumberActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A signed-in user without a phone picks a dial code (the list's last, scrolled to), enters the number (after Back to it the dial codes open once), then the texted code, and reaches the main screen; from the profile's edit screen a changed number that another account holds is offered for pairing with this account and, confirmed, moves to it, closes the change screen and the profile shows it. */
@RunWith(RobolectricTestRunner::class)
class PhoneVerificationJobTest : BackendJob() {
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // the launcher's 720 x 1280 px window
    fun codeSentThenVerified() {
        signUpInApp(server, "ann@example.org", phone = null)
        val init = Robolectric.buildActivity(InitActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), InitActivity::class.java).putExtra("OPEN_PHONE_REGISTRATION", true)).setup().get()
        fun screen(tag: String): View {
            await { init.supportFragmentManager.findFragmentByTag(tag)?.isResumed == true }
            return init.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
        }
        tap(screen("registerPhoneFragment").findViewById<View>(R.id.phoneRegistrationConstraintLayoutPrefix))
        val picker = next(init)
        assertEquals(CountryActivity::class.java.name, picker.component!!.className)
        val countries = Robolectric.buildActivity(CountryActivity::class.java, picker).setup().get()
        val list = countries.findViewById<RecyclerView>(R.id.countries)
        val last = list.adapter!!.itemCount - 1
        list.scrollToPosition(last) // the list's own scroll to its end, as a fling takes it
        await { list.findViewHolderForAdapterPosition(last) != null }
        val row = list.findViewHolderForAdapterPosition(last)!!.itemView
        val dialCode = row.findViewById<TextView>(R.id.countryDialCode).text.toString()
        tap(row)
        assertTrue(countries.isFinishing)
        shadowOf(init).receiveResult(picker, shadowOf(countries).resultCode, shadowOf(countries).resultIntent)
        await { screen("registerPhoneFragment").findViewById<TextView>(R.id.phoneRegistrationTextViewPrefix).text.endsWith(" $dialCode") }
        screen("registerPhoneFragment").findViewById<EditText>(R.id.phoneRegistrationEditTextPhoneNumber).setText("6641234567")
        tap(screen("registerPhoneFragment").findViewById<View>(R.id.phoneRegistrationButtonNext).also { assertTrue(it.isEnabled && it.isShown) })
        screen("confirmPhoneFragment")
        init.onBackPressed() // back to the number: the dial codes open once
        tap(screen("registerPhoneFragment").findViewById<View>(R.id.phoneRegistrationConstraintLayoutPrefix))
        assertEquals(CountryActivity::class.java.name, next(init).component!!.className)
        assertEquals(null, shadowOf(init).nextStartedActivity)
        tap(screen("registerPhoneFragment").findViewById<View>(R.id.phoneRegistrationButtonNext))
        val confirm = screen("confirmPhoneFragment")
        confirm.findViewById<EditText>(R.id.smsCodeEditText).setText(server.users.phoneCodes.getValue(server.users.all.values.single { it.email == "ann@example.org" }.id).third)
        val verify = confirm.findViewById<View>(R.id.smsCodeButtonVerify)
        await { verify.isEnabled && verify.isShown }
        tap(verify)
        assertEquals(MainActivity::class.java.name, next(init).component!!.className)
        assertEquals("6641234567", server.users.all.values.single { it.email == "ann@example.org" }.phone)
        assertEquals(dialCode, server.users.all.values.single { it.email == "ann@example.org" }.countryCode)
    }

    /** The phone step's dial codes: a row tapped as a typed letter filters the list (before it is laid out again) is let be; a row tapped then picks a country with that letter. */
    @Test
    fun aRowTappedWhileTheListFiltersKeepsThePicker() {
        signUpInApp(server, "dee@example.org", phone = null)
        val init = Robolectric.buildActivity(InitActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), InitActivity::class.java).putExtra("OPEN_PHONE_REGISTRATION", true)).setup().get()
        await { init.supportFragmentManager.findFragmentByTag("registerPhoneFragment")?.isResumed == true }
        tap(init.supportFragmentManager.findFragmentByTag("registerPhoneFragment")!!.requireView().findViewById<View>(R.id.phoneRegistrationConstraintLayoutPrefix))
        val countries = Robolectric.buildActivity(CountryActivity::class.java, next(init)).setup().get()
        val search = countries.findViewById<Toolbar>(R.id.countryActivityToolbar).menu.findItem(R.id.action_search).also { it.expandActionView() }.actionView as SearchView
        val row = countries.findViewById<RecyclerView>(R.id.countries).getChildAt(0)
        search.setQuery("z", false)
        row.performClick() // the same frame: the list has not moved yet
        assertEquals(false, countries.isFinishing)
        tap(countries.findViewById<RecyclerView>(R.id.countries).getChildAt(0))
        assertTrue(shadowOf(countries).resultIntent.getParcelableExtra<Country>("country")!!.name.lowercase().contains("z"))
    }

    @Test
    fun changedNumberClosesTheScreen() {
        val holder = com.bralator.melmeno.social.OtherUser(server, "cy@example.org", "Cy Holt")
        val profile = profileEdit(server, "bo@example.org")
        tap(profile.get().findViewById<View>(R.id.socialUserProfileEditPhoneNumberContainer).also { assertTrue(it.isEnabled) })
        val change = Robolectric.buildActivity(ChangePhoneNumberActivity::class.java, next(profile.get())).setup().get()
        fun screen(tag: String): View {
            await { change.supportFragmentManager.findFragmentByTag(tag)?.isResumed == true }
            return change.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
        }
        screen("PhoneVerificationFragment").findViewById<EditText>(R.id.phoneRegistrationEditTextPhoneNumber).setText("6647654321")
        tap(screen("PhoneVerificationFragment").findViewById<View>(R.id.phoneRegistrationButtonNext).also { assertTrue(it.isEnabled && it.isShown) })
        val confirm = screen("PhoneConfirmationFragment")
        val user = server.users.all.values.single { it.email == "bo@example.org" }
        val (prefix, _, code) = server.users.phoneCodes.getValue(user.id)
        server.users.get(holder.id).apply { phone = "6647654321"; countryCode = prefix } // the number is another account's
        confirm.findViewById<EditText>(R.id.smsCodeEditText).setText(code)
        tap(confirm.findViewById<View>(R.id.smsCodeButtonVerify).also { assertTrue(it.isEnabled && it.isShown) })
        val offer = { change.supportFragmentManager.findFragmentByTag("confirmActionDialog") as? androidx.fragment.app.DialogFragment }
        await { offer()?.dialog?.isShowing == true }
        tap(offer()!!.requireDialog().findViewById(R.id.confirmActionButton)) // pair it with this account
        await { change.isFinishing }
        assertEquals("6647654321" to null, user.phone to server.users.get(holder.id).phone)
        profile.pause().resume()
        await { profile.get().findViewById<TextView>(R.id.socialUserProfileEditPhoneNumber).text.filter(Char::isDigit).endsWith("6647654321") }
    }
}
