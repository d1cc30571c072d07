/*
 * Backend use case that takes a tag string and calls ConfigRepository.fetchStringListFor,
 * returning a Retrofit Response with a ListOfDtos of strings. Unlike ConfigLoadUseCase, it
 * forwards its input to the repository.
 */
package app.injection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralator.melmeno.backend.dto.ListOfDtos;

import app.config.ConfigRepository;
import app.usecase.BackendUseCase;
import kotlin.coroutines.Continuation;
import retrofit2.Response;

/**
 * Loads a string list from the configuration repository for the given string.
 */
public final class TagLookupUseCase extends BackendUseCase<ListOfDtos<String>, String> {

    public TagLookupUseCase(
            @NonNull final ConfigRepository configRepository
    ) {
        this.configRepository = configRepository;
    }

    @Nullable
    @Override
    public Object fetch(String tag, @NonNull Continuation<? super Response<ListOfDtos<String>>> continuation) {
        return configRepository.fetchStringListFor(tag, continuation);
    }

    @NonNull
    private final ConfigRepository configRepository;
}
