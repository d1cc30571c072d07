/*
 * Use case with no real input returning a list of MedicalRecordCategoryDto via
 * PetRepository.getMedicalRecordCategories, the repository method other than the cached one used
 * by GetMedicalRecordCategoriesUseCase; both yield the same result type.
 */
package medical.usecase;

import app.pet.data.PetRepository;

import app.usecase.BackendUseCase;

import com.bralator.melmeno.backend.dto.ListOfDtos;
import com.bralator.melmeno.medical_documentation.domain.model.MedicalRecordCategoryDto;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

public final class GetMedicalRecordTypesUseCase extends BackendUseCase<ListOfDtos<MedicalRecordCategoryDto>, Unit> {
    private final PetRepository petRepository;

    public GetMedicalRecordTypesUseCase(PetRepository petRepository) {
        super();
        this.petRepository = petRepository;
    }

    @Override
    public Object fetch(Unit data, Continuation<? super Response<ListOfDtos<MedicalRecordCategoryDto>>> completion) {
        // data is unused, so callers may pass Unit.INSTANCE.
        return this.petRepository.getMedicalRecordCategories(completion);
    }
}
