package api;

import ay.a_2;
import com.bralator.melmeno.backend.dto.ErrorResponseDto;
import okhttp3.ResponseBody;
import app.di3.e_2;
import z00.h_2;

/**
 * Each get() returns a new ErrorResponseMapper, fetching the converter from the provider again.
 */
public final class ErrorResponseMapperFactory implements e_2<ErrorResponseMapper> {
  private final a_2<h_2<ResponseBody, ErrorResponseDto>> provider;

  public ErrorResponseMapperFactory(a_2<h_2<ResponseBody, ErrorResponseDto>> provider) {
    super();
    this.provider = provider;
  }

  public static ErrorResponseMapperFactory create(a_2<h_2<ResponseBody, ErrorResponseDto>> provider) {
    return new ErrorResponseMapperFactory(provider);
  }

  public static ErrorResponseMapper provideInstance(a_2<h_2<ResponseBody, ErrorResponseDto>> provider) {
    return new ErrorResponseMapper(provider.get());
  }

  @Override
  public ErrorResponseMapper get() {
    return provideInstance(this.provider);
  }
}
