/*
 * Wraps one Mapbox style Layer so it can be passed around as a single value; the layer is checked
 * for null at construction and never replaced.
 */
package app.provider;

import com.mapbox.mapboxsdk.style.layers.Layer;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class LayerHolder {

    @NotNull
    private final Layer layer;

    public LayerHolder(@NotNull Layer layer) {
        Intrinsics.checkNotNullParameter(layer, "layer");
        this.layer = layer;
    }

    @NotNull
    public final Layer getLayer() {
        return this.layer;
    }
}
