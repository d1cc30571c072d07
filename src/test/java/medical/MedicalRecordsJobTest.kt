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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J16: the medical documents screen, opened from the pet's profile, lists the pet's saved record from the backend and opens its details when tapped; the record's document downloads and opens in a viewer through the app's FileProvider. */
@RunWith(RobolectricTestRunner::class)
class MedicalRecordsJobTest {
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
}
