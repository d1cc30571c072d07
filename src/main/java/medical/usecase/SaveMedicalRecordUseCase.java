/*
 * Use case that hands an UpdateMedicalRecordRequestData unchanged to
 * PetRepository.updateMedicalRecord and returns the MedicalRecordDto the repository yields.
 */
package medical.usecase;

import app.pet.data.PetRepository;

import app.usecase.BackendUseCase;

import com.bralator.melmeno.medical_documentation.domain.model.MedicalRecordDto;
import com.bralator.melmeno.medical_documentation.domain.use_case.data.UpdateMedicalRecordRequestData;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

public final class SaveMedicalRecordUseCase extends BackendUseCase<MedicalRecordDto, UpdateMedicalRecordRequestData> {
    private final PetRepository petRepository;

    public SaveMedicalRecordUseCase(PetRepository petRepository) {
        super();
        this.petRepository = petRepository;
    }

    @Override
    public Object fetch(UpdateMedicalRecordRequestData data, Continuation<? super Response<MedicalRecordDto>> completion) {
        // The request data is passed whole and the repository's return value goes back directly,
        // so suspension and exceptions surface to the caller unchanged.
        return this.petRepository.updateMedicalRecord(data, completion);
    }
}
