/*
 * Use case with no real input (Unit parameter) that returns the medical record category list from
 * PetRepository.getCachedMedicalRecordCategories; it differs from GetMedicalRecordTypesUseCase
 * only in calling this cached variant.
 */
package medical.usecase;

import app.pet.data.PetRepository;

import app.usecase.BackendUseCase;

import com.bralator.melmeno.backend.dto.ListOfDtos;
import com.bralator.melmeno.medical_documentation.domain.model.MedicalRecordCategoryDto;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

public final class GetMedicalRecordCategoriesUseCase extends BackendUseCase<ListOfDtos<MedicalRecordCategoryDto>, Unit> {
    private final PetRepository petRepository;

    public GetMedicalRecordCategoriesUseCase(PetRepository petRepository) {
        super();
        this.petRepository = petRepository;
    }

    @Override
    public Object fetch(Unit data, Continuation<? super Response<ListOfDtos<MedicalRecordCategoryDto>>> completion) {
        // The Unit argument is ignored; only the continuation is passed on.
        return this.petRepository.getCachedMedicalRecordCategories(completion);
    }
}
