/*
 * Maps an incoming Uri to a Route by looking for marker path segments anywhere in the path. The
 * markers are checked in a fixed order, and Empty is returned when none match.
 */
package app.link;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class DeepLinkParser {
    public static final Route parse(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");

        // Order matters: a path holding both n and invite becomes a Nameplate. Example: a path
        // /n/ABC gives Nameplate("ABC"), because the id is the last segment.
        if (uri.getPathSegments().contains("n")) {
            String nameplateId = uri.getLastPathSegment();
            if (nameplateId == null) {
                nameplateId = "";
            }
            return new Route.Nameplate(nameplateId);
        }
        // Both s and found keep the whole Uri text, query included, in a Url route.
        if (uri.getPathSegments().contains("s")) {
            String url = uri.toString();
            Intrinsics.checkNotNullExpressionValue(url, "toString(...)");
            return new Route.Url(url);
        }
        if (uri.getPathSegments().contains("found")) {
            String url = uri.toString();
            Intrinsics.checkNotNullExpressionValue(url, "toString(...)");
            return new Route.Url(url);
        }
        // Example: /invite/XYZ or /g/XYZ gives Invite("XYZ"), again from the last segment.
        if (uri.getPathSegments().contains("invite") || uri.getPathSegments().contains("g")) {
            String inviteId = uri.getLastPathSegment();
            if (inviteId == null) {
                inviteId = "";
            }
            return new Route.Invite(inviteId);
        }
        if (uri.getPathSegments().contains("melmeno-pro")) {
            // ProOfferEmail is not Empty, so the handler counts it as pending.
            return Route.ProOfferEmail.INSTANCE;
        }
        return Route.Empty.INSTANCE;
    }
}
