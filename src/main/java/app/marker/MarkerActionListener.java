package app.marker;

import com.mapbox.mapboxsdk.annotations.Marker;

/**
 * Callback interface for marker-related actions.
 *
 * Receives the clicks on the buttons of a marker's info view.
 */
public interface MarkerActionListener {
    void onMarkerInfoClick(Marker marker);
    void onMarkerRemoveClick(Marker marker);
    /**
     * Takes no marker; the back-to-report button sends this.
     */
    void onMarkerDismiss();
}
