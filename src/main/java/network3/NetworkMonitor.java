/*
 * Contract for subscribing two connection callbacks and later removing them.
 */
package network3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface NetworkMonitor {

    void register(Function0<Unit> onConnectionAvailable, Function0<Unit> onConnectionLost);

    void unregister();
}
