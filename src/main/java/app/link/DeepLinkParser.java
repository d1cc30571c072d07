package app.link;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps a link to a Route by path segment. The checks run in a fixed order and the first match
 * wins.
 */
public final class DeepLinkParser {
    public static final Route parse(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");

        // contains matches a segment anywhere in the path. A path with both "n" and "invite"
        // yields Nameplate.
        if (uri.getPathSegments().contains("n")) {
            // The last segment is taken, so /n/AB12 gives "AB12", while a path ending in "n" gives
            // "n".
            String string = uri.getLastPathSegment();
            if (string == null) {
                string = "";
            }
            return new Route.Nameplate(string);
        }
        if (uri.getPathSegments().contains("s")) {
            String string2 = uri.toString();
            Intrinsics.checkNotNullExpressionValue(string2, "toString(...)");
            // The whole URI, with scheme and query, is passed on, not just a segment.
            return new Route.Url(string2);
        }
        if (uri.getPathSegments().contains("found")) {
            String string2 = uri.toString();
            Intrinsics.checkNotNullExpressionValue(string2, "toString(...)");
            return new Route.Url(string2);
        }
        if (uri.getPathSegments().contains("invite") || uri.getPathSegments().contains("g")) {
            String string3 = uri.getLastPathSegment();
            if (string3 == null) {
                string3 = "";
            }
            return new Route.Invite(string3);
        }
        if (uri.getPathSegments().contains("melmeno-pro")) {
            // Unset is not Empty, so the handler counts it as pending.
            return Route.Unset.INSTANCE;
        }
        return Route.Empty.INSTANCE;
    }
}
