/*
 * Contract for storing one parsed deep-link Route until a caller consumes it.
 */
package app.link;

import android.net.Uri;

public interface DeepLinkHandler {
    Route consumePendingDestination();
    boolean hasPendingDestination();
    void handle(Uri uri);
}
