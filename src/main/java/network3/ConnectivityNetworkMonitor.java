/*
 * Keeps at most one AvailabilityCallback registered with the ConnectivityManager; register builds
 * it from the two functions it receives, and unregister removes it. On API 24 and up it follows
 * the system default network; on older versions it listens to networks that have the internet
 * capability.
 */
package network3;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectivityNetworkMonitor extends ConnectivityManager.NetworkCallback implements NetworkMonitor {

    private final Context context;
    private final ConnectivityManager connectivityManager;
    private ConnectivityManager.NetworkCallback callback;

    public ConnectivityNetworkMonitor(Context context, ConnectivityManager connectivityManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(connectivityManager, "connectivityManager");
        this.context = context;
        this.connectivityManager = connectivityManager;
    }

    @Override
    public void register(Function0<Unit> onConnectionAvailable, Function0<Unit> onConnectionLost) {
        Intrinsics.checkNotNullParameter(onConnectionAvailable, "onConnectionAvailable");
        Intrinsics.checkNotNullParameter(onConnectionLost, "onConnectionLost");
        // A second register while a callback is held is ignored, so its functions never run; call
        // unregister first to replace them.
        if(callback != null) return;

        this.callback = new AvailabilityCallback(onConnectionAvailable, onConnectionLost);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback((ConnectivityManager.NetworkCallback) this.callback);
        } else {
            // The request matches every network with the internet capability, so when several
            // networks are up, onLost may fire for one while another stays connected.
            NetworkRequest request = new NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build();
            Intrinsics.checkNotNullExpressionValue(request, "build(...)");
            if(this.callback != null) {
                connectivityManager.registerNetworkCallback(request, (ConnectivityManager.NetworkCallback) this.callback);
            }
        }
    }

    @Override
    public void unregister() {
        ConnectivityManager.NetworkCallback currentCallback = callback;
        if(currentCallback != null) {
            // An IllegalArgumentException for a callback that is not registered is swallowed; the
            // field is cleared on every path, so register can run again afterwards.
            try {
                connectivityManager.unregisterNetworkCallback(currentCallback);
            }catch (IllegalArgumentException e) {
                // thrown when the callback is not registered
                callback = null;
            }
        }
        this.callback = null;
    }
}
