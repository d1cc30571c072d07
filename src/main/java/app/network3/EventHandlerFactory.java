/*
 * Supplies a medical document remote source by delegating to NetworkModule.provideEventHandler.
 * get() resolves the context, Retrofit and EventBus providers and passes them along with the
 * module, which is held directly rather than through a provider. A null result from the module
 * raises an exception instead of being returned.
 */
package app.network3;

import android.content.Context;

import app.di3.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

import medical2.MedicalDocumentRemoteSource;

public final class EventHandlerFactory implements Factory<MedicalDocumentRemoteSource> {
    private final NetworkModule module;

    private final Provider<Context> contextProvider;

    private final Provider<Retrofit> retrofitProvider;
    private final Provider<EventBus> eventBusProvider;

    public EventHandlerFactory(NetworkModule module, Provider<Context> contextProvider, Provider<Retrofit> retrofitProvider, Provider<EventBus> eventBusProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.retrofitProvider = retrofitProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static MedicalDocumentRemoteSource provideInstance(NetworkModule module, Provider<Context> contextProvider, Provider<Retrofit> retrofitProvider, Provider<EventBus> eventBusProvider) {
        // The providers are resolved on every call, in argument order: context, Retrofit,
        // EventBus.
        return proxyProvideEventHandler(module, contextProvider.get(), retrofitProvider.get(), eventBusProvider.get());
    }

    public static EventHandlerFactory newInstance(NetworkModule module, Provider<Context> contextProvider, Provider<Retrofit> retrofitProvider, Provider<EventBus> eventBusProvider) {
        return new EventHandlerFactory(module, contextProvider, retrofitProvider, eventBusProvider);
    }

    public static MedicalDocumentRemoteSource proxyProvideEventHandler(NetworkModule module, Context context, Retrofit retrofit, EventBus eventBus) {
        // Dagger's Preconditions.checkNotNull throws a NullPointerException carrying this message
        // when the module returns null, and otherwise returns the value as is.
        return Preconditions.checkNotNull(module.provideEventHandler(context, retrofit, eventBus), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MedicalDocumentRemoteSource get() {
        return provideInstance(this.module, this.contextProvider, this.retrofitProvider, this.eventBusProvider);
    }
}
