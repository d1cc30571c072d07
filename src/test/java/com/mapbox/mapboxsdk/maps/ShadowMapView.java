package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Stand-in for Mapbox's native map renderer, which can't run on Robolectric's host: the MapView
 * stays an empty view, its lifecycle calls do nothing and no map is handed to getMapAsync callers.
 * Registered in robolectric.properties.
 */
@Implements(MapView.class)
public class ShadowMapView extends ShadowViewGroup {
    @Implementation
    protected void initialize(Context context, MapboxMapOptions options) {}

    @Implementation
    protected void onCreate(Bundle savedInstanceState) {}

    @Implementation
    protected void onSaveInstanceState(Bundle outState) {}

    @Implementation
    protected void onStart() {}

    @Implementation
    protected void onResume() {}

    @Implementation
    protected void onPause() {}

    @Implementation
    protected void onStop() {}

    @Implementation
    protected void onDestroy() {}

    @Implementation
    protected void onLowMemory() {}

    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {}
}
