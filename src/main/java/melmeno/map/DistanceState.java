/*
 * Distance bands for a beacon, nearest first, with UNKNOWN_DISTANCE for an estimate that fits no
 * band; getEntries returns a list built once.
 */
package melmeno.map;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * State indicating the distance band for a beacon.
 */
public enum DistanceState {
    VERY_CLOSE,
    PRETTY_CLOSE,
    PRETTY_FAR,
    VERY_FAR,
    UNKNOWN_DISTANCE;

    private static final EnumEntries<DistanceState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<DistanceState> getEntries() {
        return $ENTRIES;
    }
}
