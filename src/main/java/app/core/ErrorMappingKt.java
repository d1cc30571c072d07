/*
 * Maps a throwable to an RxJava Single. IO-related errors become a successful Single that carries
 * an ApiResult.Failure, and any other throwable stays an error Single.
 */
package app.core;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorMappingKt {
    public static final io.reactivex.Single<ApiResult.Failure> mapError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // Checked before IOException because WrappedInterruptedException is itself an
        // InterruptedIOException. If the checks were reversed, it would be wrapped in
        // IoWrapperException instead of being unwrapped.
        if (throwable instanceof WrappedInterruptedException) {
            // The failure carries the throwable held inside the wrapper, not the wrapper itself.
            io.reactivex.Single<ApiResult.Failure> wrappedResult = io.reactivex.Single.just(new ApiResult.Failure(((WrappedInterruptedException) throwable).getWrapped()));
            Intrinsics.checkNotNullExpressionValue(wrappedResult, "just(...)");
            return wrappedResult;
        }
        if (throwable instanceof IOException) {
            io.reactivex.Single<ApiResult.Failure> ioResult = io.reactivex.Single.just(new ApiResult.Failure(new IoWrapperException((IOException) throwable)));
            Intrinsics.checkNotNullExpressionValue(ioResult, "just(...)");
            return ioResult;
        }
        // Other throwables, such as runtime exceptions, are re-emitted unchanged as an error.
        io.reactivex.Single<ApiResult.Failure> errorResult = io.reactivex.Single.error(throwable);
        Intrinsics.checkNotNullExpressionValue(errorResult, "error(...)");
        return errorResult;
    }
}
