package app.core;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorMappingKt {
    /**
     * Turns IO-type failures into an ApiResult.Failure value. Every other throwable is kept apart
     * from that Failure path.
     */
    public static final zw.n_2<ApiResult.Failure> mapError(Throwable throwable) {
        Intrinsics.g(throwable, "throwable");
        // This check must come before the IOException check. WrappedInterruptedException is itself
        // an IOException and would otherwise end up inside IoWrapperException.
        if (throwable instanceof WrappedInterruptedException) {
            zw.n_2<ApiResult.Failure> wrappedResult = zw.n_2.e(new ApiResult.Failure(((WrappedInterruptedException) throwable).getWrapped()));
            Intrinsics.f(wrappedResult, "just(...)");
            return wrappedResult;
        }
        if (throwable instanceof IOException) {
            zw.n_2<ApiResult.Failure> ioResult = zw.n_2.e(new ApiResult.Failure(new IoWrapperException((IOException) throwable)));
            Intrinsics.f(ioResult, "just(...)");
            return ioResult;
        }
        zw.n_2<ApiResult.Failure> errorResult = zw.n_2.b(throwable);
        Intrinsics.f(errorResult, "error(...)");
        return errorResult;
    }
}
