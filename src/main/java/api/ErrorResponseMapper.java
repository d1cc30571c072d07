/*
 * Turns retrofit Response objects into ApiResult values. toResult takes successful responses and
 * toErrorResult takes failed ones, and each throws IllegalArgumentException if handed the other
 * kind, so callers must check isSuccessful first. For failures, the error body goes through the
 * injected converter into an ErrorResponseDto, whose message, error code and title build the
 * ApiException wrapped in Failure. A missing error body takes the HTTP status message instead.
 */
package api;

import app.core.ApiResult;
import app.core.ApiResult.Failure;
import app.core.ApiResult.Success;
import app.error.ApiException;
import com.bralator.melmeno.backend.dto.ErrorResponseDto;
import kotlin.Unit;
import okhttp3.ResponseBody;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;
import retrofit2.Converter;

public final class ErrorResponseMapper {
  /**
   * Shared by every toErrorResult call on this mapper and used only to parse error bodies.
   */
  private final Converter<ResponseBody, ErrorResponseDto> converter;

  public ErrorResponseMapper(Converter<ResponseBody, ErrorResponseDto> converter) {
    Intrinsics.checkNotNullParameter(converter, "errorResponseConverter");
    this.converter = converter;
  }

  /**
   * Only for responses where f() is true; otherwise this throws IllegalArgumentException. A null
   * body gives Success(Unit.INSTANCE) only for status 204; any other status gives Failure.
   */
  public final <T> ApiResult<T> toResult(Response<T> response) {
    Intrinsics.checkNotNullParameter(response, "response");
    boolean successful;
    if (response.isSuccessful()) {
      successful = true;
    } else {
      successful = false;
    }

    if (!successful) {
      throw new IllegalArgumentException("Response must be successful".toString());
    } else {
      T body = response.body();
      // A 204 response has no body and counts as success
      return (ApiResult)(body == null
         ? (response.code() == 204
            ? (new Success(Unit.INSTANCE))
            : (new Failure(new IllegalStateException("Successful response body is null"))))
         : (new Success(body)));
    }
  }

  public final <T> Failure toErrorResult(Response<T> response) {
    Intrinsics.checkNotNullParameter(response, "response");
    if (response.isSuccessful()) {
      throw new IllegalArgumentException("Response cannot be successful".toString());
    }
    ResponseBody body = response.errorBody();
    ApiException exception;
    if (body == null) {
      // This is the same fallback as the catch branch below, so an absent body and an unreadable
      // body produce identical exceptions.
      exception = new ApiException(response.code(), response.message(), 0, "", 4, null);
    } else {
      try {
        ErrorResponseDto dto = converter.convert(body);
        // A null dto leaves message and title null and error code 0, for example ApiException(400,
        // null, 0, null).
        exception = new ApiException(response.code(), dto != null ? dto.getMessage() : null,
            dto != null ? dto.getErrorCode() : 0, dto != null ? dto.getTitle() : null);
      } catch (Exception e) {
        // Unreadable error body: fall back to the HTTP status message
        exception = new ApiException(response.code(), response.message(), 0, "", 4, null);
      }
    }
    return new Failure(exception);
  }
}
