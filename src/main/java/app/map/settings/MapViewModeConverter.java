/*
 * Maps a MapViewMode to and from its ordinal for storage: DEFAULT is 0 and SATELITE is 1.
 */
package app.map.settings;

import kotlin.jvm.internal.Intrinsics;

public final class MapViewModeConverter {

    public final int toOrdinal(MapViewMode type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return type.ordinal();
    }


    public final MapViewMode fromOrdinal(int value) {
        // A value below 0 or above 1 throws ArrayIndexOutOfBoundsException.
        return MapViewMode.values()[value];
    }
}
