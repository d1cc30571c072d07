/*
 * Forwards connect, with its three callbacks, and disconnect to one JalleNorClient, which is held
 * in a final field. The client does the connection work and calls the callbacks.
 */
package app.messaging;

import app.jallenor.JalleNorClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps the JalleNorClient connection lifecycle for callers that work with Kotlin function
 * types.
 */
public final class ConnectDmUseCase {
    private final JalleNorClient dmManager;

    public ConnectDmUseCase(final JalleNorClient dmManager) {
        Intrinsics.checkNotNullParameter(dmManager, "dmManager");
        this.dmManager = dmManager;
    }

    public final void connect(final Function0<Unit> onConnected, final Function1<? super Throwable, Unit> onConnectionError, final Function0<Unit> onConnectionClosed) {
        // Each callback is checked before the client sees it, so a null fails here with an
        // exception that names the parameter.
        Intrinsics.checkNotNullParameter(onConnected, "onConnected");
        Intrinsics.checkNotNullParameter(onConnectionError, "onConnectionError");
        Intrinsics.checkNotNullParameter(onConnectionClosed, "onConnectionClosed");
        this.dmManager.connect(onConnected, onConnectionError, onConnectionClosed);
    }

    public final void disconnect() {
        // disconnect maps to the client's closeConnection. The use case tracks no connection
        // state, so calling this without a prior connect is left to the client.
        this.dmManager.closeConnection();
    }
}
