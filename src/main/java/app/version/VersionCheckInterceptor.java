/*
 * Stops HTTP traffic through this interceptor once the server rejects the app version. A response
 * with status 406 whose body converts to an ErrorResponseDto with error code 13 sets a latch,
 * posts a sticky UpdateRequiredEvent, closes the response and throws. After that, every request
 * through the same instance throws the same error before it reaches the network. Nothing in this
 * class resets the latch.
 */
package app.version;

import com.bralator.melmeno.backend.dto.ErrorResponseDto;

import app.core.WrappedInterruptedException;

import app.error.ApiException;

import java.io.IOException;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Converter;

import org.greenrobot.eventbus.EventBus;

public final class VersionCheckInterceptor implements Interceptor {
    private final EventBus eventBus;
    private final Converter<ResponseBody, ErrorResponseDto> errorResponseConverter;

    /**
     * Volatile, so a rejection seen on one OkHttp thread is visible to requests running on other
     * threads.
     */
    private volatile boolean versionRejected = false;

    public VersionCheckInterceptor(EventBus eventBus,
                                   Converter<ResponseBody, ErrorResponseDto> errorResponseConverter) {
        Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        Intrinsics.checkNotNullParameter(errorResponseConverter, "errorResponseConverter");
        this.eventBus = eventBus;
        this.errorResponseConverter = errorResponseConverter;
    }

    private boolean isVersionRejected(Response response) throws IOException {
        if (response.code() != 406) {
            return false;
        }

        // peekBody copies at most 8192 bytes without consuming the body, so a response that is not
        // a version rejection still reaches the caller with its body intact. A longer error body
        // is truncated and may fail to convert.
        ResponseBody body = response.peekBody(8192);
        try {
            ErrorResponseDto convert = errorResponseConverter.convert(body);
            boolean b = convert != null && convert.getErrorCode() == 13;
            if (b) return true;
        } catch (Exception ignore) {}

        return false;
    }

    private Void throwVersionError() throws WrappedInterruptedException {
        throw new WrappedInterruptedException(new ApiException(406, "Version from user agent is illegal", 13, ""));
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        if (versionRejected) {
            throwVersionError();
            throw new KotlinNothingValueException();
        }

        Response response = chain.proceed(chain.request());
        if (isVersionRejected(response)) {
            versionRejected = true;
            eventBus.postSticky(new UpdateRequiredEvent());
            // The response is never handed back, so it is closed here to release its connection
            // before the error is thrown.
            response.close();
            throwVersionError();
            throw new KotlinNothingValueException();
        }

        return response;
    }
}
