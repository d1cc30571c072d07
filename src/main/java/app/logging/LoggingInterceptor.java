/*
 * Logs each OkHttp call through Timber under the "OkHttp" tag, with the URL's host replaced by
 * "***". The request line is written before the call goes down the chain. The response line is
 * written after it returns and carries the status code, an optional message, the URL and the
 * elapsed milliseconds. A failure thrown by the chain is logged and then rethrown unchanged.
 */
package app.logging;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import timber.log.Timber;
import okhttp3.Connection;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Custom [Interceptor] logging requests and responses with the host hidden.
 */
public final class LoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");

        Request request = chain.request();
        Connection connection = chain.connection();

        HttpUrl url = request.url();
        String method = request.method();
        // Replace the host with *** for logging purposes
        String sanitizedUrl = StringsKt.replace(url.toString(), url.host(), "***", false);
        String connectionProtocol = "";
        // chain.connection() is null when this runs as an application interceptor, so no protocol
        // is appended then.
        if (connection != null) {
            connectionProtocol = " " + connection.protocol();
        }

        String logMessage = "--> " + method + " " + sanitizedUrl + connectionProtocol;
        Timber.tag("OkHttp").d(logMessage);

        long startNs = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (Exception exception) {
            Timber.tag("OkHttp").e(exception, "<-- HTTP FAILED: ");
            throw exception;
        }

        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
        // The URL comes from response.request(), so it is the request the response answers, which
        // can differ from the one logged before the call.
        HttpUrl successfulRequestUrl = response.request().url();
        // For code 200 with message "OK" this gives "<-- 200 OK <url> (12ms)". An empty message
        // drops the extra space and gives "<-- 200 <url> (12ms)".
        String nsg = "<-- " + response.code() + ((response.message().length() == 0) ? "" : (" " + response.message())) + ' ' + StringsKt.replace(
                successfulRequestUrl.toString(), successfulRequestUrl.host(), "***", false) + " (" + tookMs + "ms)";
        Timber.tag("OkHttp").d(nsg);

        return response;
    }
}
