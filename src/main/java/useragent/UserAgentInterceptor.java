/*
 * OkHttp interceptor that sets one fixed User-Agent header on every request passing through the
 * chain.
 */
package useragent;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class UserAgentInterceptor implements Interceptor {
   private final String userAgent;

   public UserAgentInterceptor(UserAgentCreator userAgentCreator) {
      Intrinsics.checkNotNullParameter(userAgentCreator, "userAgentCreator");
      // The creator's string is trimmed and checked once here, so an empty or all-whitespace value
      // fails at construction instead of on each request.
      String userAgent = StringsKt.trim((CharSequence)userAgentCreator.getUserAgent()).toString();
      if (userAgent.length() <= 0) {
         throw new IllegalArgumentException("User-Agent cannot be empty".toString());
      }

      this.userAgent = userAgent;
   }

   @Override
   public Response intercept(Interceptor.Chain chain) throws IOException {
      Intrinsics.checkNotNullParameter(chain, "chain");
      Request request = chain.request();
      // header replaces any User-Agent already on the request.
      Request.Builder builder = request.newBuilder().header("User-Agent", this.userAgent);
      return chain.proceed(builder.build());
   }
}
