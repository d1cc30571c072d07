package com.mapbox.mapboxsdk.snapshotter;

import android.content.Context;

import com.mapbox.mapboxsdk.camera.CameraPosition;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for Mapbox's native snapshot renderer, which can't run on Robolectric's host (as
 * ShadowMapView): a snapshotter is made and moved, and no snapshot is ever handed back.
 * Registered in robolectric.properties.
 */
@Implements(MapSnapshotter.class)
public class ShadowMapSnapshotter {
    @Implementation
    protected void __constructor__(Context context, MapSnapshotter.Options options) {}

    @Implementation
    protected void setCameraPosition(CameraPosition cameraPosition) {}

    @Implementation
    protected void start(MapSnapshotter.SnapshotReadyCallback callback) {}
}
