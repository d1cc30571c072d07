/*
 * Backend use case that takes an ExportDocumentsRequestData, splits it into pet id and body, and
 * forwards both to PetRepository.exportMedicalDocuments, whose response carries no payload (Unit).
 */
package medical.usecase;

import app.pet.data.PetRepository;

import app.usecase.BackendUseCase;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import documents.ExportDocumentsRequestData;

import retrofit2.Response;

public final class AddMedicalRecordUseCase extends BackendUseCase<Unit, ExportDocumentsRequestData> {
    private final PetRepository petRepository;

    public AddMedicalRecordUseCase(PetRepository petRepository) {
        super();
        this.petRepository = petRepository;
    }

    @Override
    public Object fetch(ExportDocumentsRequestData data, Continuation<? super Response<Unit>> completion) {
        // The repository's return value is passed back unchanged, so suspension and any thrown
        // exception reach the caller as they are.
        return this.petRepository.exportMedicalDocuments(data.getPetId(), data.getBody(), completion);
    }
}
