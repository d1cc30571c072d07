/*
 * Dagger factory that builds a new RateAppViewModel on each get call. Each call pulls a use case
 * from the provider, so every view model receives whatever instance the provider yields at that
 * moment.
 */
package app.rateapp;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RateAppViewModelFactory implements Factory<RateAppViewModel> {
    private final Provider<RateAppActionUseCase> useCaseProvider;

    public RateAppViewModelFactory(Provider<RateAppActionUseCase> useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    public static RateAppViewModelFactory create(Provider<RateAppActionUseCase> useCaseProvider) {
        return new RateAppViewModelFactory(useCaseProvider);
    }

    public static RateAppViewModel newInstance(Provider<RateAppActionUseCase> useCaseProvider) {
        return new RateAppViewModel(useCaseProvider.get());
    }

    @Override
    public RateAppViewModel get() {
        return newInstance(useCaseProvider);
    }
}
