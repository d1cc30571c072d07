/*
 * Creates HashTagViewModel instances for dependency injection. Each instance is built from the
 * SocialRepository that the provider returns at the moment of creation.
 */
package social.hashtag;

import dagger.internal.Factory;

import app.social2.SocialRepository;

import javax.inject.Provider;

public final class SocialViewModelFactory implements Factory<HashTagViewModel> {
    private final Provider<SocialRepository> provider;

    public SocialViewModelFactory(Provider<SocialRepository> provider) {
        this.provider = provider;
    }

    public static SocialViewModelFactory create(Provider<SocialRepository> provider) {
        return new SocialViewModelFactory(provider);
    }

    public static HashTagViewModel newInstance(Provider<SocialRepository> provider) {
        return new HashTagViewModel(provider.get());
    }

    @Override
    public HashTagViewModel get() {
        // Routes through the static newInstance so both creation paths build the view model the
        // same way.
        return newInstance(this.provider);
    }
}
