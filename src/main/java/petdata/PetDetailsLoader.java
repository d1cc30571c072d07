/*
 * A BackendUseCase whose fetch passes the pet id and update data of an
 * UpdateSafetyNumberRequestData to PetRepository.updateSafetyNumber. It returns the result of that
 * suspend call, typed as a Response of PetDetailsDto.
 */
package petdata;

import com.bralator.melmeno.pet.dto.PetDetailsDto;

import app.pet.data.PetRepository;
import app.safety.model.UpdateSafetyNumberRequestData;
import app.usecase.BackendUseCase;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

public final class PetDetailsLoader extends BackendUseCase<PetDetailsDto, UpdateSafetyNumberRequestData> {
    private final PetRepository petRepository;

    public PetDetailsLoader(PetRepository petRepository2) {
        this.petRepository = petRepository2;
    }

    @Override
    public Object fetch(UpdateSafetyNumberRequestData request, Continuation<? super Response<PetDetailsDto>> $completion) {
        // A null request throws NullPointerException here.
        return this.petRepository.updateSafetyNumber(request.getPetId(), request.getUpdateData(), $completion);
    }
}
