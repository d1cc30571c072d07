/*
 * Dagger-style factory for the converter that parses ErrorResponseDto bodies. get asks the
 * Retrofit provider for an instance on every call and passes it to
 * NetworkModule.provideErrorConverter. A null from the module fails the not-null precondition with
 * its message instead of being returned.
 */
package app.network;

import javax.inject.Provider;

import com.bralator.melmeno.backend.dto.ErrorResponseDto;

import okhttp3.ResponseBody;

import app.di3.Factory;

import retrofit2.Retrofit;
import retrofit2.Converter;

public final class ErrorConverterProvider implements Factory<Converter<ResponseBody, ErrorResponseDto>> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ErrorConverterProvider(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Converter<ResponseBody, ErrorResponseDto> get() {
    // Nothing is cached here; each get repeats the whole lookup.
    return provide(module, retrofitProvider);
  }

  public static ErrorConverterProvider create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ErrorConverterProvider(module, retrofitProvider);
  }

  public static Converter<ResponseBody, ErrorResponseDto> provide(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return checkErrorConverter(module, retrofitProvider.get());
  }

  public static Converter<ResponseBody, ErrorResponseDto> checkErrorConverter(NetworkModule instance,
      Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideErrorConverter(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
