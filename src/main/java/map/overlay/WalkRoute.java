/*
 * Pairs a walk's WalkLocalDto with its list of WalkLocation points; both are required.
 */
package map.overlay;

import app.walk.model.WalkLocalDto;
import app.walk.model.WalkLocation;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class WalkRoute {

    @NotNull
    private final WalkLocalDto walk;

    @NotNull
    private final List<WalkLocation> locations;

    /**
     * No copy is made here, so getLocations hands back the very list passed in, and later changes
     * to it show through.
     */
    public WalkRoute(@NotNull WalkLocalDto walk, @NotNull List<WalkLocation> locations) {
        Intrinsics.checkNotNullParameter(walk, "walk");
        Intrinsics.checkNotNullParameter(locations, "locations");
        this.walk = walk;
        this.locations = locations;
    }

    @NotNull
    public final List<WalkLocation> getLocations() {
        return this.locations;
    }

    @NotNull
    public final WalkLocalDto getWalk() {
        return this.walk;
    }
}
