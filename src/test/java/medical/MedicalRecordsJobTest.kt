package medical

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import android.net.Uri
import app.core.ApiResult
import app.network3.NetworkModule
import app.renlator.ui.MedicalRecordDetailsViewModelImpl_Factory
import app.pet.PetBackend
import app.usecase.BackendUseCase
import com.bralator.melmeno.medical_documentation.domain.model.UpdateMedicalRecordDto
import com.bralator.melmeno.medical_documentation.domain.use_case.data.UpdateMedicalRecordRequestData
import com.bralator.melmeno.pet.dto.PetInfoCreateDto
import com.bralator.melmeno.pet.dto.PetType
import exports.CompleteExportPetDocumentsViewModelFactory
import com.bralator.melmeno.medical_documentation.domain.use_case.data.UploadDocumentRequestData
import documents.PetDocumentId
import documents.PetRecordDocumentId
import java.io.File
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import medical.usecase.AddMedicalRecordUseCaseFactory
import medical.usecase.DeleteDocumentUseCaseFactory
import medical.usecase.GetDocumentUriUseCaseFactory
import medical.usecase.UploadDocumentUseCaseFactory
import medical.usecase.GetMedicalRecordTypesUseCaseFactory
import medical.usecase.GetMedicalRecordsUseCaseFactory
import medical.usecase.GetPetUseCaseFactory
import medical.usecase.SaveMedicalRecordUseCaseFactory
import medical.usecase.UpdateMedicalRecordUseCaseFactory
import medicalrecord2.MedicalRecordListViewModelFactory
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J16: a medical record is created and saved on the backend, listed by the record list, gets a file attached (shown by the record details) and removed, is exported and deleted. */
@RunWith(RobolectricTestRunner::class)
class MedicalRecordsJobTest {
    private fun <T, P> run(useCase: BackendUseCase<T, P>, params: P): T = runBlocking {
        val done = CompletableDeferred<ApiResult<T>>()
        useCase.execute(params, this, Dispatchers.IO) { done.complete(it) }
        (done.await() as ApiResult.Success).data
    }

    @Test
    fun addsListsAttachesExportsAndDeletesARecord() = PetBackend(ApplicationProvider.getApplicationContext()).use { backend ->
        val pet = (runBlocking(Dispatchers.IO) { backend.repository.addPet(PetInfoCreateDto("", "Rex", PetType.DOG)) } as ApiResult.Success).data
        val pets = { backend.repository }
        val handler = { backend.requestHandler }
        val id = run(GetPetUseCaseFactory.newInstance(pets, handler), pet.id).value
        run(SaveMedicalRecordUseCaseFactory.newInstance(pets, handler), UpdateMedicalRecordRequestData(pet.id, id,
            UpdateMedicalRecordDto("Rabies shot", 1_700_000_000_000, "Dr. Vale", categories = listOf("vaccination"))))

        val list = MedicalRecordListViewModelFactory.createViewModel({ GetMedicalRecordTypesUseCaseFactory.newInstance(pets, handler) },
            { GetMedicalRecordsUseCaseFactory.newInstance(pets, handler) }, { backend.features }, { backend.analytics })
        list.openPetDetails(pet)
        val items = PetBackend.await(list.observeRecordItems()) { list.onStart() }
        assertEquals(listOf(id to "Rabies shot"), items.mapNotNull { it.handler }.map { it.id to it.name })

        val file = File(ApplicationProvider.getApplicationContext<Context>().cacheDir, "xray.pdf").apply { writeText("%PDF-1.4 x-ray") }
        val documents = { NetworkModule().provideEventHandler(ApplicationProvider.getApplicationContext(), backend.retrofit, EventBus.getDefault()) }
        val uploaded = run(UploadDocumentUseCaseFactory.newInstance(documents, handler),
            UploadDocumentRequestData(pet.id, id, Uri.fromFile(file).toString(), "application/pdf", "xray.pdf", "file1"))
        val record = run(GetMedicalRecordsUseCaseFactory.newInstance(pets, handler), pet.id).data.single()
        assertEquals(listOf(uploaded.id to "application/pdf"), record.attachments.map { it.id to it.type })
        val details = MedicalRecordDetailsViewModelImpl_Factory.newInstance({ backend.application },
            { GetDocumentUriUseCaseFactory.newInstance(documents, handler) }, { backend.analytics })
        details.showRecord(record)
        assertEquals(listOf("xray.pdf"), PetBackend.await(details.getDocuments()) { details.onResume() }.map { it.name })
        run(DeleteDocumentUseCaseFactory.newInstance(documents, handler), PetRecordDocumentId(pet.id, id, uploaded.id))
        assertTrue(run(GetMedicalRecordsUseCaseFactory.newInstance(pets, handler), pet.id).data.single().attachments.isEmpty())

        val export = CompleteExportPetDocumentsViewModelFactory.newInstance({ AddMedicalRecordUseCaseFactory.newInstance(pets, handler) }, { backend.analytics })
        export.showPetDetails(pet)
        export.showDocumentNames(listOf(id))
        export.showMessage("kim@example.org")
        assertEquals(listOf("Rex", "kim@example.org"), PetBackend.await(export.observeNavigation()) { export.hideProgress() }.items)
        run(UpdateMedicalRecordUseCaseFactory.newInstance(pets, handler), PetDocumentId(pet.id, id))
        assertTrue(run(GetMedicalRecordsUseCaseFactory.newInstance(pets, handler), pet.id).data.isEmpty())
    }
}
