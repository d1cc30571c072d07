/*
 * Adds a Timeshift header to each outgoing OkHttp request and then continues the chain. The header
 * holds a freshly created TimeShiftDto's shift seconds as decimal text.
 */
package app.timeshift;

import com.bralator.melmeno.location_history.model.TimeShiftDto;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import kotlin.jvm.internal.Intrinsics;

public final class TimeShiftInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request originalRequest = chain.request();
        // header() replaces any Timeshift value already on the request rather than adding a second
        // one; the original Request is left unchanged.
        Request modifiedRequest = originalRequest.newBuilder()
                .header("Timeshift", String.valueOf(new TimeShiftDto().getShiftSeconds()))
                .build();
        return chain.proceed(modifiedRequest);
    }

}
