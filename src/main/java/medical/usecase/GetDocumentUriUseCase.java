/*
 * Use case that takes a MedicalDocumentDto and calls MedicalDocumentRemoteSource.uploadDocument
 * with it; that call's response, typed as an Android Uri, becomes the use case result.
 */
package medical.usecase;

import android.net.Uri;

import app.usecase.BackendUseCase;

import com.bralator.melmeno.medical_documentation.domain.model.MedicalDocumentDto;

import kotlin.coroutines.Continuation;

import medical2.MedicalDocumentRemoteSource;

import retrofit2.Response;

public final class GetDocumentUriUseCase extends BackendUseCase<Uri, MedicalDocumentDto> {
    private final MedicalDocumentRemoteSource documentationRepository;

    public GetDocumentUriUseCase(MedicalDocumentRemoteSource documentationRepository) {
        super();
        this.documentationRepository = documentationRepository;
    }

    @Override
    public Object fetch(MedicalDocumentDto data, Continuation<? super Response<Uri>> completion) {
        // Returns the remote source's value directly, which under Kotlin's suspend convention is
        // either the result or a suspension marker.
        return this.documentationRepository.uploadDocument(data, completion);
    }
}
