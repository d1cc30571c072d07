/*
 * Stand-in for the Maps SDK 9.2 class of this name, whose methods are native calls into the map
 * renderer's library (libmapbox-gl), which has no build for the JVM that runs the app here. It
 * replaces the SDK's copy so that Mapbox.getInstance can run; with no native engine there is no
 * one to tell of connectivity changes, so it keeps only the last state it was told.
 */
package com.mapbox.mapboxsdk.net;

class NativeConnectivityListener implements ConnectivityListener {
    private boolean connected;

    NativeConnectivityListener() {
    }

    @Override
    public void onNetworkStateChanged(boolean connected) {
        this.connected = connected;
    }
}
