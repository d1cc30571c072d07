package medical

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import app.auth.texts
import android.widget.EditText
import android.widget.TextView
import app.location2.TimeFormatter
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.auth.await
import app.auth.next
import app.event.EventType
import app.petlist2.myPets
import app.petlist2.openPet
import app.petlist2.premium
import app.petlist2.pet
import app.petlist2.tap
import backend.Json
import com.bralator.melmeno.R
import com.bralator.melmeno.lost.LostFoundJob
import com.bralator.melmeno.medical_documentation.activity.MedicalDocumentationActivity
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import com.bralator.melmeno.ui.main.MainActivity
import app.auth.tap

/**
 * A premium user adds a record with a PDF through the add sheet of the pet's medical documents: the app's
 * WorkManager uploads the file to the backend, and the saved record, its sheet closed as soon as its success view shows,
 * shows in the list at once and opens with its PDF listed (no "No files"), also after each Back to the list (no error or
 * no-results text shown), once.
 */
@RunWith(RobolectricTestRunner::class)
class MedicalRecordsJobTest : LostFoundJob() {
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's window: the list returned to shows the record with no error or no-results text above it
    fun addsARecordWithAPdf() {
        val main = myPets("kim@example.org", "Rex")
        // As the pet's tag & actions tab opens its documents
        MedicalDocumentationActivity.start(main, openPet(main, "Rex").pet)
        val documents = Robolectric.buildActivity(MedicalDocumentationActivity::class.java, next(main)).setup().get()
        // Adding records is paid: the test switches it on in the app's own feature store, as premium would.
        main.premium(EventType.PetDocumentAdd)
        documents.findViewById<View>(R.id.addFirstDocumentButton).tap()
        val sheet = { documents.supportFragmentManager.findFragmentByTag("InvitationDetailsDialogFragment") as? DialogFragment }
        await { sheet()?.dialog?.isShowing == true }
        val form = sheet()!!.requireView()
        form.findViewById<EditText>(R.id.visitNameEditText).setText("Rabies shot")
        form.findViewById<View>(R.id.dateContainer).tap() // the visit date opens the calendar
        await { (documents.supportFragmentManager.findFragmentByTag("CalendarBottomSheet") as? DialogFragment)?.dialog?.isShowing == true }
        (documents.supportFragmentManager.findFragmentByTag("CalendarBottomSheet") as DialogFragment).dismiss()
        val categories = form.findViewById<RecyclerView>(R.id.categoryList)
        await { categories.findViewHolderForAdapterPosition(0) != null }
        categories.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        form.findViewById<View>(R.id.selectFileButton).tap()
        val actions = { (documents.supportFragmentManager.findFragmentByTag("ActionBottomSheet") as? DialogFragment)?.dialog?.findViewById<RecyclerView>(R.id.actionList) }
        await { (actions()?.childCount ?: 0) > 0 }
        tap((0 until actions()!!.childCount).map { actions()!!.getChildAt(it) }.first { documents.getString(R.string.COMMON_CHOOSE_FROM_FILES) in texts(it) })
        // The file picker answers with the PDF
        val pdf = File(app.cacheDir, "rabies.pdf").apply { writeBytes("%PDF-1.4 rabies".toByteArray()) }
        await { shadowOf(documents).peekNextStartedActivityForResult() != null }
        shadowOf(documents).receiveResult(shadowOf(documents).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(pdf)))

        // The app's WorkManager uploads the file to the record's draft, then the record is saved
        val rex = server.pets.all.values.single { it.name == "Rex" }
        await { rex.records.values.any { Json.list(it["attachments"]).isNotEmpty() } }
        form.findViewById<View>(R.id.toolbarRightTextContainer).tap()
        // Close is tapped as soon as the success view shows: the main looper runs one message at a time until it does.
        val success = form.findViewById<View>(R.id.successView)
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + 30_000
        while (!success.isShown && System.currentTimeMillis() < deadline) if (looper.isIdle) Thread.sleep(1) else looper.runOneTask()
        tap(success.findViewById<View>(R.id.closeButton))
        await { rex.records.values.any { it["name"] == "Rabies shot" } }
        val document = Json.map(Json.list(rex.records.values.single()["attachments"]).single())
        assertEquals("%PDF-1.4 rabies", OkHttpClient().newCall(Request.Builder().url(document["url"] as String).build()).execute().use { it.body!!.string() })

        val list = { documents.findViewById<RecyclerView>(R.id.medicalRecordRecyclerView) }
        val row = { (0 until list().childCount).map { list().getChildAt(it) }.firstOrNull { it.isShown && "Rabies shot" in texts(it) } }
        await { row() != null }
        val details = { documents.supportFragmentManager.findFragmentByTag("MedicalRecordDetailsFragment")?.isResumed == true }
        for (round in 1..3) { // the record, opened again after each return to the list, needs one Back
            row()!!.findViewById<View>(R.id.overView).tap()
            await(details)
            val record = documents.supportFragmentManager.findFragmentByTag("MedicalRecordDetailsFragment")!!.requireView()
            await { (record.findViewById<RecyclerView>(R.id.attachmentList).adapter?.itemCount ?: 0) > 0 }
            assertEquals(listOf(true, false), listOf(R.id.attachmentList, R.id.noFilesTextView).map { record.findViewById<View>(it).isShown }) // the PDF listed, no "No files"
            documents.onBackPressed()
            await { !details() && row() != null }
            assertFalse(listOf(R.id.errorView, R.id.noResultsForFilterTextView).any { documents.findViewById<View>(it).isShown }) // no "Try again" or "No results for filter" above the records
        }
    }

    /** No Share on opening; unpaid, the share icon offers premium (no purchase success shown); "Choose records" from the documents' share icon, one record ticked and Share (under the list) lead to the export form; the export holds that record alone. */
    @Test
    fun sharesAChosenRecord() {
        val main = myPets("lee@example.org", "Max")
        val max = server.pets.all.values.single { it.name == "Max" }
        val ids = listOf("Rabies shot", "Checkup").associateWith { name ->
            (backend("POST", "/pet/api/v3/pets/${max.id}/medicalRecords", emptyMap<String, Any>())["value"] as String)
                .also { backend("PUT", "/pet/api/v3/pets/${max.id}/medicalRecords/$it", mapOf("name" to name, "timestampMs" to 1_700_000_000_000)) }
        }
        MedicalDocumentationActivity.start(main, openPet(main, "Max").pet)
        val documents = Robolectric.buildActivity(MedicalDocumentationActivity::class.java, next(main)).setup().get()
        await { "Checkup" in texts(documents.findViewById(R.id.medicalRecordRecyclerView)) }
        assertFalse(documents.findViewById<View>(R.id.shareButton).isShown) // no Share before "Choose records"
        documents.findViewById<View>(R.id.toolbarRightIcon).tap() // unpaid: the premium offer, with no purchase success
        val offer = { (documents.supportFragmentManager.findFragmentByTag("PremiumContextOfferBottomSheetFragment") as? DialogFragment)?.dialog }
        await { offer()?.isShowing == true }
        assertFalse(offer()!!.findViewById<View>(R.id.purchaseSuccessScreen).isShown)
        offer()!!.dismiss()
        main.premium(EventType.PetDocumentExport)
        documents.findViewById<View>(R.id.toolbarRightIcon).tap()
        val actions = { (documents.supportFragmentManager.findFragmentByTag("ActionBottomSheet") as? DialogFragment)?.dialog?.findViewById<RecyclerView>(R.id.actionList) }
        await { (actions()?.childCount ?: 0) > 0 }
        tap((0 until actions()!!.childCount).map { actions()!!.getChildAt(it) }.first { documents.getString(R.string.MEDICAL_DOCUMENTS_EXPORT_CHOOSE_DOCUMENTS_ACTION_CHOOSE_RECORDS) in texts(it) })
        val list = documents.findViewById<RecyclerView>(R.id.medicalRecordRecyclerView)
        val row = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "Checkup" in texts(it) && it.findViewById<View>(R.id.exportSelectCheckBox).isShown } }
        await { row() != null }
        tap(row()!!.findViewById<View>(R.id.overView)) // the row, drawn over its check box, ticks it
        documents.findViewById<View>(R.id.shareButton).tap()
        await { documents.findViewById<View>(R.id.exportButton)?.isShown == true }
        documents.findViewById<EditText>(R.id.emailEditText).setText("vet@example.org")
        documents.findViewById<View>(R.id.exportButton).tap()
        await { max.exports.isNotEmpty() }
        assertEquals(listOf(ids.getValue("Checkup")), Json.map(max.exports.single())["documents"])
    }

    /** The share icon's action sheet, open as the phone turns: the documents screen comes back, and its share icon's "Choose records" still ticks a record. */
    @Test
    fun actionSheetOpenAsThePhoneTurns() {
        val (main, screen) = checkupDocuments("joy@example.org", "Pip")
        main.premium(EventType.PetDocumentExport)
        val actions = { (screen.get().supportFragmentManager.findFragmentByTag("ActionBottomSheet") as? DialogFragment)?.dialog?.findViewById<RecyclerView>(R.id.actionList) }
        await { "Checkup" in texts(screen.get().findViewById(R.id.medicalRecordRecyclerView)) }
        screen.get().findViewById<View>(R.id.toolbarRightIcon).tap()
        await { (actions()?.childCount ?: 0) > 0 }
        screen.recreate() // the phone turns
        await { "Checkup" in texts(screen.get().findViewById(R.id.medicalRecordRecyclerView)) && screen.get().supportFragmentManager.findFragmentByTag("ActionBottomSheet") == null }
        screen.get().findViewById<View>(R.id.toolbarRightIcon).tap()
        await { (actions()?.childCount ?: 0) > 0 }
        tap((0 until actions()!!.childCount).map { actions()!!.getChildAt(it) }.first { screen.get().getString(R.string.MEDICAL_DOCUMENTS_EXPORT_CHOOSE_DOCUMENTS_ACTION_CHOOSE_RECORDS) in texts(it) })
        val list = screen.get().findViewById<RecyclerView>(R.id.medicalRecordRecyclerView)
        await { (0 until list.childCount).map { list.getChildAt(it) }.any { "Checkup" in texts(it) && it.findViewById<View>(R.id.exportSelectCheckBox).isShown } }
    }

    /** Editing a record, its visit date's calendar confirmed with no day tapped keeps the record's date. */
    @Test
    fun calendarConfirmedUntouchedKeepsTheDate() {
        val (main, controller) = checkupDocuments("ann@example.org", "Bo")
        val documents = controller.get()
        main.premium(EventType.PetDocumentModify)
        val list = documents.findViewById<RecyclerView>(R.id.medicalRecordRecyclerView)
        await { "Checkup" in texts(list) }
        tap((0 until list.childCount).map { list.getChildAt(it) }.first { "Checkup" in texts(it) }.findViewById<View>(R.id.overView))
        await { documents.supportFragmentManager.findFragmentByTag("MedicalRecordDetailsFragment")?.isResumed == true }
        documents.findViewById<View>(R.id.toolbarRightIcon).tap()
        val actions = { (documents.supportFragmentManager.findFragmentByTag("ActionBottomSheet") as? DialogFragment)?.dialog?.findViewById<RecyclerView>(R.id.actionList) }
        await { (actions()?.childCount ?: 0) > 0 }
        tap((0 until actions()!!.childCount).map { actions()!!.getChildAt(it) }.first { documents.getString(R.string.MEDICAL_DOCUMENTS_RECORD_DETAILS_MORE_ACTION_EDIT_RECORD) in texts(it) })
        val sheet = { documents.supportFragmentManager.findFragmentByTag("InvitationDetailsDialogFragment") as? DialogFragment }
        await { sheet()?.dialog?.isShowing == true }
        val date = TimeFormatter.formatDateTime(app, 1_700_000_000_000)
        val shown = { sheet()!!.requireView().findViewById<TextView>(R.id.visitDateTextView).text.toString() }
        await { shown() == date }
        sheet()!!.requireView().findViewById<View>(R.id.dateContainer).tap()
        val calendar = { documents.supportFragmentManager.findFragmentByTag("CalendarBottomSheet") as? DialogFragment }
        await { calendar()?.dialog?.isShowing == true }
        tap(calendar()!!.requireView().findViewById<View>(R.id.confirmDateButton))
        await { calendar() == null }
        assertEquals(date, shown())
    }

    /** My pets' [pet] with a "Checkup" record at the stand-in, its documents screen opened as its profile does; with the main screen. */
    private fun checkupDocuments(email: String, pet: String): Pair<MainActivity, ActivityController<MedicalDocumentationActivity>> {
        val main = myPets(email, pet)
        val petId = server.pets.all.values.single { it.name == pet }.id
        val id = backend("POST", "/pet/api/v3/pets/$petId/medicalRecords", emptyMap<String, Any>())["value"] as String
        backend("PUT", "/pet/api/v3/pets/$petId/medicalRecords/$id", mapOf("name" to "Checkup", "timestampMs" to 1_700_000_000_000))
        MedicalDocumentationActivity.start(main, openPet(main, pet).pet)
        return main to Robolectric.buildActivity(MedicalDocumentationActivity::class.java, next(main)).setup()
    }
}
