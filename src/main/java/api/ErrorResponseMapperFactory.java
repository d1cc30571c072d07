/*
 * Injection factory that builds a new ErrorResponseMapper on every get(), taking the converter
 * from the provider at that moment. get delegates to the static provideInstance, and create only
 * wraps a provider.
 */
package api;

import javax.inject.Provider;
import com.bralator.melmeno.backend.dto.ErrorResponseDto;
import okhttp3.ResponseBody;
import app.di3.Factory;
import retrofit2.Converter;

public final class ErrorResponseMapperFactory implements Factory<ErrorResponseMapper> {
  private final Provider<Converter<ResponseBody, ErrorResponseDto>> provider;

  public ErrorResponseMapperFactory(Provider<Converter<ResponseBody, ErrorResponseDto>> provider) {
    super();
    this.provider = provider;
  }

  public static ErrorResponseMapperFactory create(Provider<Converter<ResponseBody, ErrorResponseDto>> provider) {
    return new ErrorResponseMapperFactory(provider);
  }

  public static ErrorResponseMapper provideInstance(Provider<Converter<ResponseBody, ErrorResponseDto>> provider) {
    // The provider is queried once per mapper, so whether mappers share a converter depends on the
    // provider.
    return new ErrorResponseMapper(provider.get());
  }

  @Override
  public ErrorResponseMapper get() {
    return provideInstance(this.provider);
  }
}
