/*
 * Requests a single config item by its String key through ConfigRepository. The Response body type
 * is Unit, so callers can read only the status and the headers.
 */
package app.config.usecase;

import app.config.ConfigRepository;
import app.usecase.BackendUseCase;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

public final class ConfigByKeyUseCase extends BackendUseCase<Unit, String> {

    private final ConfigRepository configRepository;

    public ConfigByKeyUseCase(ConfigRepository configRepository) {
        super();
        this.configRepository = configRepository;
    }

    /**
     * Forwards the key unchanged, so fetch("x", c) becomes fetchItem("x", c), and returns the
     * repository's value as is.
     */
    @Override
    public Object fetch(String key, Continuation<? super Response<Unit>> continuation) {
        return configRepository.fetchItem(key, continuation);
    }
}
