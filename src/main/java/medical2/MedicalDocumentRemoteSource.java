/*
 * Each method is a Kotlin suspend function as seen from Java: it takes a Continuation and returns
 * Object, which is either the Retrofit Response or the coroutine suspension marker. fetchDocument
 * yields a Response with a Unit body, submitUploadRequest an UploadDocumentResponseDto and
 * uploadDocument a Uri.
 */
package medical2;

import android.net.Uri;

import com.bralator.melmeno.medical_documentation.domain.model.MedicalDocumentDto;
import com.bralator.melmeno.medical_documentation.domain.model.UploadDocumentResponseDto;
import com.bralator.melmeno.medical_documentation.domain.use_case.data.UploadDocumentRequestData;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import documents.PetRecordDocumentId;

public interface MedicalDocumentRemoteSource {
    Object fetchDocument(PetRecordDocumentId petRecordDocumentId, Continuation<? super Response<Unit>> continuation);

    Object submitUploadRequest(UploadDocumentRequestData uploadDocumentRequestData, Continuation<? super Response<UploadDocumentResponseDto>> continuation);

    Object uploadDocument(MedicalDocumentDto medicalDocumentDto, Continuation<? super Response<Uri>> continuation);
}
