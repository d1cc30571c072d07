/*
 * Use case that takes a PetDocumentId, unpacks its pet id and document id, and passes both to
 * PetRepository.associatePetWithDevice, which answers with no payload.
 */
package medical.usecase;

import app.pet.data.PetRepository;

import app.usecase.BackendUseCase;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import documents.PetDocumentId;

import retrofit2.Response;

public final class UpdateMedicalRecordUseCase extends BackendUseCase<Unit, PetDocumentId> {
    private final PetRepository petRepository;

    public UpdateMedicalRecordUseCase(PetRepository petRepository) {
        super();
        this.petRepository = petRepository;
    }

    @Override
    public Object fetch(PetDocumentId data, Continuation<? super Response<Unit>> completion) {
        // Pet id goes first and document id second; swapping them would pass each id in the
        // other's place.
        return this.petRepository.associatePetWithDevice(data.getPetId(), data.getDocumentId(), completion);
    }
}
