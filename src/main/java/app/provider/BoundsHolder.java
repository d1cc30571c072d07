/*
 * Immutable pair of a Mapbox LatLngBounds and an integer padding, both fixed at construction and
 * only read back through the getters.
 */
package app.provider;

import com.mapbox.mapboxsdk.geometry.LatLngBounds;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BoundsHolder {

    @NotNull
    private final LatLngBounds bounds;
    private final int padding;

    public BoundsHolder(@NotNull LatLngBounds bounds, int i) {
        // Rejects a null bounds at once, so getBounds can keep its non-null promise.
        Intrinsics.checkNotNullParameter(bounds, "bounds");
        this.bounds = bounds;
        this.padding = i;
    }

    @NotNull
    public final LatLngBounds getBounds() {
        return this.bounds;
    }

    public final int getPadding() {
        return this.padding;
    }
}
