/*
 * Creates VersionCheckInterceptor instances from a provider of the EventBus and a provider of the
 * error-body converter. The providers are stored as given and resolved again on each get, so each
 * get returns a separate interceptor with its own rejection latch. A rejection seen by one
 * instance does not block requests made through another.
 */
package app.version;

import com.bralator.melmeno.backend.dto.ErrorResponseDto;

import app.di3.Factory;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import org.greenrobot.eventbus.EventBus;

public final class VersionCheckInterceptorFactory implements Factory<VersionCheckInterceptor> {
    private final Provider<EventBus> eventBusProvider;
    private final Provider<Converter<ResponseBody, ErrorResponseDto>> errorResponseConverterProvider;

    public VersionCheckInterceptorFactory(Provider<EventBus> eventBusProvider,
                                          Provider<Converter<ResponseBody, ErrorResponseDto>> errorResponseConverterProvider)
    {
        this.eventBusProvider = eventBusProvider;
        this.errorResponseConverterProvider = errorResponseConverterProvider;
    }

    /**
     * Resolves both providers right away. The interceptor constructor rejects a null EventBus or
     * converter through checkNotNullParameter.
     */
    public static VersionCheckInterceptor newInstance(Provider<EventBus> eventBusProvider,
                                                      Provider<Converter<ResponseBody, ErrorResponseDto>> errorResponseConverterProvider)
    {
        return new VersionCheckInterceptor(
            eventBusProvider.get(),
            errorResponseConverterProvider.get()
        );
    }

    public static VersionCheckInterceptorFactory create(Provider<EventBus> eventBusProvider,
                                                        Provider<Converter<ResponseBody, ErrorResponseDto>> errorResponseConverterProvider)
    {
        return new VersionCheckInterceptorFactory(eventBusProvider, errorResponseConverterProvider);
    }

    @Override
    public VersionCheckInterceptor get() {
        return newInstance(eventBusProvider, errorResponseConverterProvider);
    }
}
