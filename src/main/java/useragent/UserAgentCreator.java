/*
 * Builds a User-Agent string once, in the constructor, from the app's package version, the SDK
 * level and the device's manufacturer, model and release. Version and device values go through
 * sanitizeAndEncode, so they cannot contain the parentheses and semicolons used as delimiters. The
 * result has the form name-Android/version-code (OS;Android;sdk) (HWD;manufacturer;model;release).
 */
package useragent;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class UserAgentCreator {
   private final String userAgent;

   public UserAgentCreator(Context context, String appName) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(appName, "appName");
      this.userAgent = this.buildUserAgent(context, appName);
   }

   private final String buildUserAgent(Context context, String appName) {
      PackageInfo packageInfo;
      try {
         PackageManager packageManager = context.getPackageManager();
         String packageName = context.getPackageName();
         // Looking up the app's own package is expected to succeed, so a missing package is
         // treated as an impossible state and raised as AssertionError.
         packageInfo = packageManager.getPackageInfo(packageName, 0);
         Intrinsics.checkNotNullExpressionValue(packageInfo, "getPackageInfo(...)");
      } catch (PackageManager.NameNotFoundException e) {
         throw new AssertionError(e);
      }

      CharSequence versionName = (CharSequence)packageInfo.versionName;
      Intrinsics.checkNotNullExpressionValue(versionName, "versionName");
      // strips characters up to ' ' from both ends of the version name
      int end = versionName.length() - 1;
      boolean startFound = false;

      int start = 0;
      // The first phase advances start past blanks; once a non-blank is found, the second phase
      // moves end back past blanks. An empty or all-blank name ends with start past end and yields
      // an empty string.
      while (start <= end) {
         boolean isBlank;
         if (Intrinsics.compare(versionName.charAt(!startFound ? start : end), 32) <= 0) {
            isBlank = true;
         } else {
            isBlank = false;
         }

         if (!startFound) {
            if (!isBlank) {
               startFound = true;
            } else {
               ++start;
            }
         } else {
            if (!isBlank) {
               break;
            }

            --end;
         }
      }

      String version = versionName.subSequence(start, end + 1).toString();
      version = this.sanitizeAndEncode(version);
      // The cut happens after encoding, which leaves '-' untouched. For example " 1.2.3-beta "
      // trims to 1.2.3-beta and is cut to 1.2.3.
      int dashIndex = StringsKt.indexOf((CharSequence)version, '-', 0, false);
      if (dashIndex > -1) {
         version = version.substring(0, dashIndex);
         Intrinsics.checkNotNullExpressionValue(version, "substring(...)");
      }

      // With app name App, version code 42 and SDK 33, this produces App-Android/1.2.3-42
      // (OS;Android;33) (HWD; before the device values are added.
      StringBuilder builder = (new StringBuilder(appName)).append("-Android").append('/').append(version).append('-').append(packageInfo.versionCode).append(" (OS;Android;").append(Build.VERSION.SDK_INT).append(')').append(" (HWD;");
      String value = Build.MANUFACTURER;
      Intrinsics.checkNotNullExpressionValue(value, "MANUFACTURER");
      builder = builder.append(this.sanitizeAndEncode(value)).append(';');
      value = Build.MODEL;
      Intrinsics.checkNotNullExpressionValue(value, "MODEL");
      builder = builder.append(this.sanitizeAndEncode(value));
      StringBuilder withSeparator = builder.append(';');
      value = Build.VERSION.RELEASE;
      Intrinsics.checkNotNullExpressionValue(value, "RELEASE");
      value = this.sanitizeAndEncode(value);
      StringBuilder result = withSeparator.append(value).append(')');
      value = result.toString();
      Intrinsics.checkNotNullExpressionValue(value, "toString(...)");
      return value;
   }

   /**
    * Replaces ( with [, ) with ] and ; with , before URL-encoding as UTF-8, so A(b);c becomes
    * A%5Bb%5D%2Cc and a space becomes +.
    */
   private final String sanitizeAndEncode(String value) {
      try {
         String sanitized = StringsKt.replace(StringsKt.replace(StringsKt.replace(value, '(', '[', false), ')', ']', false), ';', ',', false);
         String encoded = URLEncoder.encode(sanitized, StandardCharsets.UTF_8.name());
         Intrinsics.checkNotNullExpressionValue(encoded, "encode(...)");
         return encoded;
      } catch (Throwable thrown) {
         // rethrow never returns, so the throw keyword only satisfies the compiler; the checked
         // encoding exception passes on undeclared.
         throw rethrow(thrown);
      }
   }

   public final String getUserAgent() {
      return this.userAgent;
   }

   // rethrows any throwable unchanged without declaring checked exceptions
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
