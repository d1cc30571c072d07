package app.network;

import ay.a_2;

import com.bralator.melmeno.backend.dto.ErrorResponseDto;

import okhttp3.ResponseBody;

import app.di3.e_2;

import z00.c0_2;
import z00.h_2;

/**
 * Factory for the error-body converter. Each get() first gets a Retrofit from retrofitProvider,
 * then builds the converter from it.
 */
public final class ErrorConverterProvider implements e_2<h_2<ResponseBody, ErrorResponseDto>> {
  private final NetworkModule module;

  private final a_2<c0_2> retrofitProvider;

  public ErrorConverterProvider(NetworkModule module,
      a_2<c0_2> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public h_2<ResponseBody, ErrorResponseDto> get() {
    return provide(module, retrofitProvider);
  }

  public static ErrorConverterProvider create(NetworkModule module,
      a_2<c0_2> retrofitProvider) {
    return new ErrorConverterProvider(module, retrofitProvider);
  }

  public static h_2<ResponseBody, ErrorResponseDto> provide(NetworkModule module,
      a_2<c0_2> retrofitProvider) {
    return checkErrorConverter(module, retrofitProvider.get());
  }

  public static h_2<ResponseBody, ErrorResponseDto> checkErrorConverter(NetworkModule instance,
      c0_2 retrofit) {
    // Fails with this message if the module returns null instead of a converter.
    return yw.h_2.c(instance.provideErrorConverter(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
