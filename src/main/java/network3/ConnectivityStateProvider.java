/*
 * Reports whether the active network offers Ethernet, VPN, cellular, USB or Wi-Fi transport, after
 * logging the active network and its capabilities at debug level.
 */
package network3;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.util.Log;

import app.logging.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectivityStateProvider implements NetworkStateProvider {

    private final ConnectivityManager connectivityManager;

    public ConnectivityStateProvider(ConnectivityManager connectivityManager) {
        Intrinsics.checkNotNullParameter(connectivityManager, "connectivityManager");
        this.connectivityManager = connectivityManager;
    }

    @Override
    public boolean isNetworkAvailable() {
        Logger.log(Log.DEBUG, "NetworkStateProvider", "isNetworkAvailable connectivityManager active network = " + this.connectivityManager.getActiveNetwork());
        ConnectivityManager manager = this.connectivityManager;
        Logger.log(Log.DEBUG, "NetworkStateProvider", "isNetworkAvailable getNetworkCapabilities = " + manager.getNetworkCapabilities(manager.getActiveNetwork()));

        ConnectivityManager manager2 = connectivityManager;
        NetworkCapabilities capabilities = manager2.getNetworkCapabilities(manager2.getActiveNetwork());
        // When there is no active network, or the system has no capabilities for it, this is null
        // and the network counts as unavailable.
        if(capabilities == null) return false;

        // Any one of the five transports makes the result true; others, such as Bluetooth, give
        // false. Only transport is checked, so a Wi-Fi link without internet access still counts.
        return  capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) |
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) |
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) |
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_USB) |
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }
}
