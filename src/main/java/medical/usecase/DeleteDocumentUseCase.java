/*
 * Use case keyed by a PetRecordDocumentId that passes the id to
 * MedicalDocumentRemoteSource.fetchDocument and exposes that call's Unit response as its own
 * result.
 */
package medical.usecase;

import app.usecase.BackendUseCase;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import medical2.MedicalDocumentRemoteSource;

import documents.PetRecordDocumentId;

import retrofit2.Response;

public final class DeleteDocumentUseCase extends BackendUseCase<Unit, PetRecordDocumentId> {
    private final MedicalDocumentRemoteSource repository;

    public DeleteDocumentUseCase(MedicalDocumentRemoteSource repository) {
        super();
        this.repository = repository;
    }

    @Override
    public Object fetch(PetRecordDocumentId data, Continuation<? super Response<Unit>> completion) {
        // No check happens here, so a null id reaches the remote source unchanged.
        return this.repository.fetchDocument(data, completion);
    }
}
