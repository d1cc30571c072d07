/*
 * Use case that takes a plain String and passes it to PetRepository.getMedicalDocuments, returning
 * that call's list of MedicalRecordDto as its result.
 */
package medical.usecase;

import app.pet.data.PetRepository;

import app.usecase.BackendUseCase;

import com.bralator.melmeno.backend.dto.ListOfDtos;
import com.bralator.melmeno.medical_documentation.domain.model.MedicalRecordDto;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

public final class GetMedicalRecordsUseCase extends BackendUseCase<ListOfDtos<MedicalRecordDto>, String> {
    private final PetRepository petRepository;

    public GetMedicalRecordsUseCase(PetRepository petRepository) {
        super();
        this.petRepository = petRepository;
    }

    @Override
    public Object fetch(String data, Continuation<? super Response<ListOfDtos<MedicalRecordDto>>> completion) {
        // The string goes to the repository as given; no null or empty check happens here.
        return this.petRepository.getMedicalDocuments(data, completion);
    }
}
