package map.listener;

import com.mapbox.mapboxsdk.geometry.LatLng;

/** Taps on the pet map itself (not on a marker or a control). */
public interface MapViewListener {
    void onMapTapped(LatLng point);
}
