/*
 * An OkHttp interceptor that turns a failed host lookup into an ordinary HTTP response. The
 * request goes down the chain unchanged. If it throws UnknownHostException, a synthetic 500
 * response with a JSON body of message, errorCode and title is returned, so callers read it like
 * any server error. Other IOExceptions still reach the caller.
 */
package app.network4;

import java.io.IOException;
import java.net.UnknownHostException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkErrorInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        try {
            return chain.proceed(request);
        } catch (UnknownHostException e) {
            // Unresolvable host: answer with a local JSON error response instead of failing the call
            MediaType mediaType = MediaType.Companion.get("application/json; charset=utf-8");
            JSONObject errorJson;
            try {
                // This parses a constant literal, so a JSONException can only come from the
                // literal itself; it is rethrown unchanged.
                errorJson = new JSONObject("{\n\"message\" : \"Network unavailable. Check your connection\",\n\"errorCode\" : 666,\n\"title\" : \"Network unavailable.\"\n}");
            } catch (JSONException jsonException) {
                throw rethrow(jsonException);
            }
            String body = errorJson.toString();
            Intrinsics.checkNotNullExpressionValue(body, "toString(...)");
            // Response.Builder needs a request and a protocol before build, so both are set. The
            // status message is empty and only the body carries text.
            return new Response.Builder().request(request).code(500).message("").protocol(Protocol.HTTP_1_1).body(ResponseBody.Companion.create(body, mediaType)).build();
        }
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets the original exception pass through as is. At the call site T is
        // inferred as RuntimeException, so no throws clause is needed, and the throw there marks
        // the catch block as ending.
        throw (T) thrown;
    }
}
