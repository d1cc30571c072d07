/*
 * Process-wide single Google API connection that also reads the fused provider's last known
 * location. The first getInstanceOrNotify call builds the tracker and hands its callback to the
 * connection. A later call with a callback, once connected, posts onConnected with the existing
 * instance 50 ms later. A callback given to a later call before the connection is up is neither
 * stored nor called.
 */
package app.location;

import android.location.Location;
import android.os.Handler;

import com.google.android.gms.location.LocationServices;

import location2.GoogleApiConnection;

public class LocationTracker extends GoogleApiConnection {
    // Interface for callback
    public interface LocationCallback extends GoogleApiConnection.ConnectionListener {
    }

    private static LocationTracker instance; // Private static instance

    public static synchronized LocationTracker getInstance() {
        return getInstanceOrNotify(null);
    }

    public static synchronized LocationTracker getInstanceOrNotify(final LocationCallback callback) {
        if (instance == null) {
            instance = new LocationTracker(callback);
        } else if (instance.isConnected() && callback != null) {
            // The no-argument Handler uses the calling thread's Looper, so the callback runs on
            // that thread, which must have a Looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    callback.onConnected(LocationTracker.getExistingInstance());
                }
            }, 50);
        }
        return instance;
    }

    public GridLocation getLastLocation() {
        Location location = LocationServices.FusedLocationApi.getLastLocation(client);
        // Returns null when the fused provider has no last location.
        return location != null ? new GridLocation(location) : null;
    }

    private LocationTracker(LocationCallback callback) {
        super(callback);
    }

    static LocationTracker getExistingInstance() {
        return instance;
    }
}
