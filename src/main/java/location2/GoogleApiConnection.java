/*
 * Wraps a GoogleApiClient and passes its connected, failed and suspended callbacks on to listeners
 * held through weak references. The constructor registers the optional first listener, builds the
 * client and starts connecting at once. The location services API is added only when the instance
 * is a LocationTracker. isConnected reflects the most recent callback and is false until the first
 * one arrives.
 */
package location2;

import android.os.Bundle;

import com.google.android.gms.location.LocationServices;

import com.google.android.gms.common.api.GoogleApiClient;

import base.AppContext;
import app.location.LocationTracker;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public class GoogleApiConnection implements GoogleApiClient.ConnectionCallbacks,
                                            GoogleApiClient.OnConnectionFailedListener {
    protected GoogleApiClient client;
    /**
     * Weak references let a listener be collected without unregistering. Its cleared entry stays
     * in the list; dispatch skips it and removeListener never matches it.
     */
    private ArrayList<WeakReference<ConnectionListener>> listeners = new ArrayList<>();
    private boolean connected;

    protected GoogleApiConnection(ConnectionListener listener) {
        // A null listener is allowed and simply starts the connection with no one registered.
        if (listener != null) {
            addListener(listener);
        }
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(AppContext.getContext())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this);
        // Location trackers also need the location services API
        if (this instanceof LocationTracker) {
            builder.addApi(LocationServices.API);
        }
        client = builder.build();
        // connect() runs inside this constructor, before any subclass constructor body, so subclass
        // fields are still unset at that point.
        client.connect();
    }

    protected synchronized void addListener(ConnectionListener listener) {
        // Removing first keeps at most one live entry per listener (compared by equals), so adding
        // the same listener twice still notifies it only once per event.
        removeListener(listener);
        listeners.add(new WeakReference<>(listener));
    }

    // Client connected
    @Override
    public void onConnected(Bundle bundle) {
        connected = true;
        // Listeners are told in the order they were added. The flag is set before notifying, so
        // isConnected is already true inside onConnected.
        for (WeakReference<ConnectionListener> listenerRef : listeners) {
            ConnectionListener listener = listenerRef.get();
            if (listener != null) {
                listener.onConnected(this);
            }
        }
    }

    // Connection attempt failed
    @Override
    public void onConnectionFailed(com.google.android.gms.common.ConnectionResult result) {
        // The flag is cleared before listeners run, so they see isConnected false.
        connected = false;
        for (WeakReference<ConnectionListener> listenerRef : listeners) {
            ConnectionListener listener = listenerRef.get();
            if (listener != null) {
                listener.onConnectionFailed();
            }
        }
    }

    // Connection suspended
    @Override
    public void onConnectionSuspended(int i) {
        connected = false;
        for (WeakReference<ConnectionListener> listenerRef : listeners) {
            ConnectionListener listener = listenerRef.get();
            if (listener != null) {
                listener.onConnectionSuspended(i);
            }
        }
    }

    public boolean isConnected() {
        return connected;
    }

    public synchronized void removeListener(ConnectionListener listener) {
        Iterator<WeakReference<ConnectionListener>> it = listeners.iterator();
        while(it.hasNext()) {
            ConnectionListener connListener = it.next().get();
            // Cleared references yield null and are skipped, so only live listeners equal to the
            // argument are removed.
            if (connListener != null && connListener.equals(listener)) {
                it.remove();
            }
        }
    }

    public interface ConnectionListener {
        void onConnected(GoogleApiConnection connection);
        void onConnectionFailed();
        void onConnectionSuspended(int i);
    }
}
