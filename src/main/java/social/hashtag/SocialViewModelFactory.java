package social.hashtag;

import dagger.internal.Factory;

import app.social2.SocialRepository;

import ay.a_2;

public final class SocialViewModelFactory implements Factory<HashTagViewModel> {
    private final a_2<SocialRepository> provider;

    public SocialViewModelFactory(a_2<SocialRepository> provider) {
        this.provider = provider;
    }

    public static SocialViewModelFactory create(a_2<SocialRepository> provider) {
        return new SocialViewModelFactory(provider);
    }

    /**
     * Resolves the repository at call time, so each view model gets whatever the provider returns
     * then.
     */
    public static HashTagViewModel newInstance(a_2<SocialRepository> provider) {
        return new HashTagViewModel(provider.get());
    }

    @Override
    public HashTagViewModel get() {
        // Builds a fresh view model on every call; nothing is cached here.
        return newInstance(this.provider);
    }
}
