/*
 * Backend use case whose input is a SaveStoreData and whose response body is Unit. fetch passes
 * the input and the continuation straight to PetRepository.storeTag.
 */
package app.injection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.pet.data.PetRepository;
import app.usecase.BackendUseCase;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import retrofit2.Response;

public final class PetTagUseCase extends BackendUseCase<Unit, SaveStoreData> {

    /**
     * The result is the repository's suspend return value, which is either the Response or the
     * suspension marker.
     */
    @Nullable
    @Override
    public Object fetch(SaveStoreData saveStoreData, @NonNull Continuation<? super Response<Unit>> continuation) {
        return petRepository.storeTag(saveStoreData, continuation);
    }

    public PetTagUseCase(
            @NonNull final PetRepository petRepository
    ) {
        this.petRepository = petRepository;
    }

    private final PetRepository petRepository;
}
