/*
 * Stand-in for Mapbox's accounts library (com.mapbox.mapboxsdk:mapbox-android-accounts 0.7.0,
 * which the Maps SDK 9.2 needs and no public registry serves). Only the two calls the SDK's
 * AccountsManager makes: an end-user id, and the SKU token it sends with map requests.
 */
package com.mapbox.android.accounts.v1;

import java.util.UUID;

public final class MapboxAccounts {
    private MapboxAccounts() {
    }

    /** A new random id for this installation's user. */
    public static String obtainEndUserId() {
        return UUID.randomUUID().toString();
    }

    /** The maps SKU token for a user: the user id with the time it was made. */
    public static String obtainMapsSkuUserToken(String userId) {
        return "100" + Long.toString(System.currentTimeMillis(), 36) + userId;
    }
}
