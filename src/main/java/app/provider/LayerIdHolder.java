/*
 * Wraps one layer identifier string, checked for null at construction and exposed read-only
 * through getLayerId.
 */
package app.provider;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class LayerIdHolder {

    @NotNull
    private final String layerId;

    public LayerIdHolder(@NotNull String layerId) {
        Intrinsics.checkNotNullParameter(layerId, "layerId");
        this.layerId = layerId;
    }

    @NotNull
    public final String getLayerId() {
        return this.layerId;
    }
}
