/*
 * Tags each outgoing OkHttp request with the current locale before passing it on.
 */
package app.locale;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class LocaleInterceptor implements Interceptor {
    /**
     * Interceptor which adds the device's current locale to requests.
     */

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any existing Locale value, and the tag is read anew for every request.
        Request request = chain.request().newBuilder()
                .header("Locale", LocaleProvider.INSTANCE.getLocaleTag())
                .build();
        return chain.proceed(request);
    }
}
