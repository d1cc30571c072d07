/*
 * Use case that submits an UploadDocumentRequestData through
 * MedicalDocumentRemoteSource.submitUploadRequest and returns the resulting
 * UploadDocumentResponseDto as its result.
 */
package medical.usecase;

import app.usecase.BackendUseCase;

import com.bralator.melmeno.medical_documentation.domain.model.UploadDocumentResponseDto;
import com.bralator.melmeno.medical_documentation.domain.use_case.data.UploadDocumentRequestData;

import kotlin.coroutines.Continuation;

import medical2.MedicalDocumentRemoteSource;

import retrofit2.Response;

public final class UploadDocumentUseCase extends BackendUseCase<UploadDocumentResponseDto, UploadDocumentRequestData> {
    /**
     * Remote source set once in the constructor; fetch uses no other collaborator.
     */
    private final MedicalDocumentRemoteSource repository;

    public UploadDocumentUseCase(MedicalDocumentRemoteSource repository) {
        super();
        this.repository = repository;
    }

    @Override
    public Object fetch(UploadDocumentRequestData data, Continuation<? super Response<UploadDocumentResponseDto>> completion) {
        // The request data is forwarded whole, and the remote source's return value, result or
        // suspension marker, goes straight back.
        return this.repository.submitUploadRequest(data, completion);
    }
}
