/*
 * Fetches the change log through ConfigRepository. The Unit input means callers pass nothing, and
 * the result is a Response wrapping a ChangeLogDto.
 */
package app.config.usecase;

import com.bralator.melmeno.config.dto.ChangeLogDto;

import app.config.ConfigRepository;
import app.usecase.BackendUseCase;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

public final class ChangeLogUseCase extends BackendUseCase<ChangeLogDto, Unit> {

    private final ConfigRepository configRepository;

    public ChangeLogUseCase(ConfigRepository configRepository) {
        super();
        this.configRepository = configRepository;
    }

    /**
     * Ignores the Unit argument and hands back the repository's return value directly, so a
     * suspension or a result passes through unchanged.
     */
    @Override
    public Object fetch(Unit unit, Continuation<? super Response<ChangeLogDto>> continuation) {
        return configRepository.fetchChangeLog(continuation);
    }
}
