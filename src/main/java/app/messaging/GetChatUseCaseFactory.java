/*
 * Dagger factory for GetChatUseCase. create only keeps the provider. get() and newInstance fetch a
 * ChatApi from it each time and build a new use case.
 */
package app.messaging;

import app.messaging.api.ChatApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetChatUseCaseFactory implements Factory<GetChatUseCase> {
    private final Provider<ChatApi> provider;

    public GetChatUseCaseFactory(final Provider<ChatApi> provider) {
        this.provider = provider;
    }

    public static GetChatUseCaseFactory create(Provider<ChatApi> provider) {
        return new GetChatUseCaseFactory(provider);
    }

    public static GetChatUseCase newInstance(Provider<ChatApi> provider) {
        return new GetChatUseCase(provider.get());
    }

    @Override
    public GetChatUseCase get() {
        return newInstance(this.provider);
    }
}
