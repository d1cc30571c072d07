/*
 * Adapts Android network callbacks to two no-argument Kotlin functions: onAvailable runs the first
 * and onLost the second. The Network is null-checked and then dropped, so listeners learn only
 * that some network came or went, and other callback events keep the default no-op behaviour.
 */
package network3;

import android.net.ConnectivityManager;
import android.net.Network;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AvailabilityCallback extends ConnectivityManager.NetworkCallback {

    final Function0<Unit> onConnectionAvailable;
    final Function0<Unit> onConnectionLost;

    AvailabilityCallback(Function0<Unit> onConnectionAvailable, Function0<Unit> onConnectionLost) {
        this.onConnectionAvailable = onConnectionAvailable;
        this.onConnectionLost = onConnectionLost;
    }

    @Override
    public void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        this.onConnectionAvailable.invoke();
    }

    @Override
    public void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        this.onConnectionLost.invoke();
    }
}
