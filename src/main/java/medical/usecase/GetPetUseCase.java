/*
 * Use case that forwards a String to PetRepository.setPetValue and returns that call's response, a
 * ValueDto wrapping a String.
 */
package medical.usecase;

import app.pet.data.PetRepository;

import app.usecase.BackendUseCase;

import com.bralator.melmeno.backend.dto.ValueDto;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

public final class GetPetUseCase extends BackendUseCase<ValueDto<String>, String> {
    private final PetRepository petRepository;

    public GetPetUseCase(PetRepository petRepository) {
        super();
        this.petRepository = petRepository;
    }

    @Override
    public Object fetch(String data, Continuation<? super Response<ValueDto<String>>> completion) {
        // Nothing is transformed on the way in or out; the repository call's outcome is the use
        // case's outcome.
        return this.petRepository.setPetValue(data, completion);
    }
}
