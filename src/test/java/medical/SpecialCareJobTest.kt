package medical

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import app.auth.await
import app.auth.next
import app.petlist2.myPets
import app.petlist2.openPet
import app.petlist2.pet
import app.petlist2.tap
import com.bralator.melmeno.R
import com.bralator.melmeno.lost.LostFoundJob
import com.bralator.melmeno.pet.medical_profile.FillMilaRoActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The medical profile screen goes from diseases through medications to special care, whose notes it saves on the backend; its summary's
 * pair-a-tag sheet, open as the phone turns, comes back closed, and shown again its QR choice opens the pet's QR tags.
 */
@RunWith(RobolectricTestRunner::class)
class SpecialCareJobTest : LostFoundJob() {
    @Test
    fun savesTheSpecialCareNotes() {
        val main = myPets("kim@example.org", "Rex")
        // As the pet's profile opens its medical profile
        FillMilaRoActivity.start(main, openPet(main, "Rex").pet)
        val screen = Robolectric.buildActivity(FillMilaRoActivity::class.java, next(main)).setup()
        val form = screen.get()
        for (step in listOf("DISEASES_TAG", "MEDICATIONS_TAG")) {
            await { form.supportFragmentManager.findFragmentByTag(step)?.isResumed == true }
            form.findViewById<View>(R.id.progressToolbarRightContainer).tap()
        }
        await { form.supportFragmentManager.findFragmentByTag("SPECIAL_CARE_TAG")?.isResumed == true }
        val care = form.supportFragmentManager.findFragmentByTag("SPECIAL_CARE_TAG")!!.requireView()
        care.findViewById<EditText>(R.id.milaRoSpecialCareEditText).setText("Insulin twice a day")
        care.findViewById<View>(R.id.finishButton).tap()

        await { form.supportFragmentManager.findFragmentByTag("SUMMARY_TAG") != null }
        assertEquals("Insulin twice a day", server.pets.all.values.single().milaRo["requirements"])
        val summary = { screen.get().supportFragmentManager.findFragmentByTag("SUMMARY_TAG")?.takeIf { it.isResumed }?.view }
        val sheet = { (screen.get().supportFragmentManager.findFragmentByTag("SelectDeviceTypeDialog") as? DialogFragment)?.dialog?.takeIf { it.isShowing } }
        await { summary() != null }
        summary()!!.findViewById<View>(R.id.milaRoSummaryPairTagButton).tap()
        await { sheet() != null }
        screen.recreate() // the phone turns
        await { summary() != null && screen.get().supportFragmentManager.findFragmentByTag("SelectDeviceTypeDialog") == null }
        summary()!!.findViewById<View>(R.id.milaRoSummaryPairTagButton).tap()
        await { sheet() != null }
        sheet()!!.findViewById<View>(R.id.melmenoQrTextView).tap()
        sheet()!!.findViewById<View>(R.id.selectDeviceButton).tap()
        await { shadowOf(screen.get()).peekNextStartedActivity() != null }
        assertEquals(com.bralator.melmeno.qr_codes.qr_code_configuration.QrCodeConfigurationActivity::class.java.name, shadowOf(screen.get()).nextStartedActivity.component!!.className)
    }
}
