/*
 * Categories of map POIs; UNKNOWN takes any category name the mapper does not recognise, and the
 * source set builds no source for it.
 */
package map.overlay;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PoiCategory {
    MELMENO_RETAILER,
    PET_HAZARD,
    DOG_PARK,
    PET_STORE,
    PET_HOSPITAL,
    VET,
    GROOMER,
    SHELTER,
    UNKNOWN;

    private static final EnumEntries<PoiCategory> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PoiCategory> getEntries() {
        return $ENTRIES;
    }
}
