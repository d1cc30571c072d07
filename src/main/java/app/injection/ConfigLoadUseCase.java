/*
 * Backend use case that takes no real input (Unit) and hands its suspending fetch to
 * ConfigRepository.fetchStringList, which yields a Retrofit Response holding a ListOfDtos of
 * strings.
 */
package app.injection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralator.melmeno.backend.dto.ListOfDtos;

import app.config.ConfigRepository;
import app.usecase.BackendUseCase;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import retrofit2.Response;

/**
 * Loads a string list from the configuration repository.
 */
public final class ConfigLoadUseCase extends BackendUseCase<ListOfDtos<String>, Unit> {

    /**
     * Returns the repository's suspend-call result as is, which is either the value or the
     * coroutine suspension marker, so the type is a nullable Object.
     */
    @Nullable
    @Override
    public Object fetch(Unit unit, @NonNull Continuation<? super Response<ListOfDtos<String>>> continuation) {
        return configRepository.fetchStringList(continuation);
    }

    public ConfigLoadUseCase(
            @NonNull final ConfigRepository configRepository
    ) {
        this.configRepository = configRepository;
    }

    private final ConfigRepository configRepository;
}
