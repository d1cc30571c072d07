package medical

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.auth.await
import app.document.api.DocumentApi
import app.core.ApiResult
import app.pet.PetBackend
import app.usecase.BackendUseCase
import com.bralator.melmeno.R
import com.bralator.melmeno.medical_documentation.activity.MedicalDocumentationActivity
import com.bralator.melmeno.medical_documentation.domain.model.UpdateMedicalRecordDto
import com.bralator.melmeno.medical_documentation.domain.use_case.data.UpdateMedicalRecordRequestData
import com.bralator.melmeno.pet.dto.PetInfoCreateDto
import com.bralator.melmeno.pet.dto.PetType
import com.bralator.melmeno.walk.WalkWiring
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import medical.usecase.GetPetUseCaseFactory
import medical.usecase.SaveMedicalRecordUseCaseFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import app.auth.AuthManager
import app.auth.BackendJob
import app.auth.signUpInApp
import app.event.EventType
import app.event.FeatureStore
import app.support.AccessStatus
import backend.Json
import backend.Pet
import com.bralator.melmeno.MelmenoApplication
import com.bralator.melmeno.config.dto.FeatureDto
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.ui.main.MainActivity
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request

/** J16: the medical documents screen, opened from the pet's profile, lists the pet's saved record from the backend and opens its details when tapped; the record's document downloads and opens in a viewer through the app's FileProvider. A premium user adds a record with a PDF: the app's WorkManager uploads it to the backend. */
@RunWith(RobolectricTestRunner::class)
@org.junit.FixMethodOrder(org.junit.runners.MethodSorters.NAME_ASCENDING) // addsARecordWithAPdf first: PetBackend leaves the app's server address at its own, stopped server
class MedicalRecordsJobTest : BackendJob() {
    private fun <T, P> run(useCase: BackendUseCase<T, P>, params: P): T = runBlocking {
        val done = CompletableDeferred<ApiResult<T>>()
        useCase.execute(params, this, Dispatchers.IO) { done.complete(it) }
        (done.await() as ApiResult.Success).data
    }

    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun listsTheRecordAndOpensIt() = PetBackend(ApplicationProvider.getApplicationContext()).use { backend ->
        WalkWiring.joinApp()
        val pet = (runBlocking(Dispatchers.IO) { backend.repository.addPet(PetInfoCreateDto(backend.photo(), "Rex", PetType.DOG)) } as ApiResult.Success).data
        val pets = { backend.repository }
        val handler = { backend.requestHandler }
        val id = run(GetPetUseCaseFactory.newInstance(pets, handler), pet.id).value
        run(SaveMedicalRecordUseCaseFactory.newInstance(pets, handler), UpdateMedicalRecordRequestData(pet.id, id,
            UpdateMedicalRecordDto("Rabies shot", 1_700_000_000_000, "Dr. Vale", categories = listOf("vaccination"))))
        val pdf = "%PDF-1.4".toByteArray().toRequestBody("application/pdf".toMediaType())
        runBlocking(Dispatchers.IO) { backend.retrofit.create(DocumentApi::class.java).uploadDocument(pet.id, id, MultipartBody.Part.createFormData("file", "rabies.pdf", pdf)) }

        val profile = Robolectric.buildActivity(Activity::class.java).setup().get()
        MedicalDocumentationActivity.start(profile, pet)
        val documents = Robolectric.buildActivity(MedicalDocumentationActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
        val list = { documents.findViewById<RecyclerView>(R.id.medicalRecordRecyclerView) }
        val row = { list()?.let { l -> (0 until l.childCount).map { l.getChildAt(it) }.firstOrNull { "Rabies shot" in texts(it) } } }
        await { row() != null }
        row()!!.findViewById<View>(R.id.overView).performClick()
        await { documents.supportFragmentManager.findFragmentByTag("MedicalRecordDetailsFragment")?.isResumed == true }
        val attachment = { documents.findViewById<RecyclerView>(R.id.attachmentList)?.getChildAt(0) }
        await { attachment() != null }
        attachment()!!.findViewById<View>(R.id.actionContainer).performClick()
        await { attachment()?.findViewById<TextView>(R.id.actionTextView)?.text?.toString() == "Open" }
        attachment()!!.findViewById<View>(R.id.actionContainer).performClick()
        await { shadowOf(documents).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        assertEquals("com.bralator.melmeno.fileprovider", shadowOf(documents).nextStartedActivity.data?.authority)
    }

    @Test
    fun addsARecordWithAPdf() {
        val app = ApplicationProvider.getApplicationContext<MelmenoApplication>()
        signUpInApp(server, "vet@example.org")
        val photo = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", "rex.png", byteArrayOf(1).toRequestBody("image/png".toMediaType())).build()
        val image = OkHttpClient().newCall(Request.Builder().url(server.apiUrl + "/zuul/resource/api/images").post(photo).build()).execute().use { Json.map(Json.read(it.body!!.string()))["resourceId"] as String }
        val owner = server.users.all.values.single { it.email == "vet@example.org" }.id
        val rex = Pet("pet-rex", "Rex", "DOG", owner).apply { imageId = image }.also { server.pets.all[it.id] = it }
        // As premium would: the pet documents are switched on in the app's own feature store
        val features = AuthManager::class.java.getDeclaredField("premiumFeatureManager").apply { isAccessible = true }.get(app.authManager) as FeatureStore
        features.replaceFeatures(listOf(FeatureDto(EventType.PetDocumentAdd.name, AccessStatus.ENABLED)))

        // My pets -> Rex's card gives the pet the profile's tag & actions tab opens the documents with
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.navigation_my_pets).performClick()
        val card = { main.supportFragmentManager.findFragmentByTag("MyPetsFragment")?.view?.findViewById<RecyclerView>(R.id.homeRecyclerView)?.let { l -> (0 until l.childCount).map { l.getChildAt(it) } }.orEmpty().firstOrNull { "Rex" in texts(it) } }
        await { card() != null }
        card()!!.performClick()
        MedicalDocumentationActivity.start(main, shadowOf(main).nextStartedActivity.getParcelableExtra<PetDetailsDto>("petDetails")!!)
        val documents = Robolectric.buildActivity(MedicalDocumentationActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val add = { documents.findViewById<View>(R.id.addNewDocumentButton) }
        await { add()?.isShown == true && add().isEnabled }
        add()!!.performClick()
        val sheet = { (documents.supportFragmentManager.findFragmentByTag("InvitationDetailsDialogFragment") as? DialogFragment)?.dialog }
        await { (sheet()?.findViewById<RecyclerView>(R.id.categoryList)?.childCount ?: 0) > 0 }
        sheet()!!.findViewById<EditText>(R.id.visitNameEditText).setText("Rabies shot")
        val categories = sheet()!!.findViewById<RecyclerView>(R.id.categoryList)
        (0 until categories.childCount).map { categories.getChildAt(it) }.first { "Vaccination" in texts(it) }.performClick()
        val choose = sheet()!!.findViewById<View>(R.id.selectFileButton)
        assertTrue(choose.isShown && choose.isEnabled)
        choose.performClick()
        val actions = { (documents.supportFragmentManager.findFragmentByTag("ActionBottomSheet") as? DialogFragment)?.dialog?.findViewById<RecyclerView>(R.id.actionList) }
        await { (actions()?.childCount ?: 0) > 0 }
        (0 until actions()!!.childCount).map { actions()!!.getChildAt(it) }.first { documents.getString(R.string.COMMON_CHOOSE_FROM_FILES) in texts(it) }.performClick()
        // The file picker answers with the PDF
        val pdf = File(app.cacheDir, "rabies.pdf").apply { writeBytes("%PDF-1.4 rabies".toByteArray()) }
        await { shadowOf(documents).peekNextStartedActivityForResult() != null }
        shadowOf(documents).receiveResult(shadowOf(documents).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(pdf)))

        // The app's WorkManager uploads the file to the record's draft, then the record is saved
        await { rex.records.values.any { Json.list(it["attachments"]).isNotEmpty() } }
        val save = { sheet()!!.findViewById<View>(R.id.toolbarRightTextContainer) }
        await { save().isShown && save().isClickable }
        save().performClick()
        await { rex.records.values.any { it["name"] == "Rabies shot" } }
        val document = Json.map(Json.list(rex.records.values.single()["attachments"]).single())
        assertEquals("%PDF-1.4 rabies", OkHttpClient().newCall(Request.Builder().url(document["url"] as String).build()).execute().use { it.body!!.string() })
    }
}
