/*
 * The four states PetVisibility.getTagStatus assigns to a pet; isVisible maps each to its own
 * toggle or to hidden.
 */
package map.overlay;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TagStatus {
    WITHOUT_TAG,
    IN_RANGE,
    OUT_OF_RANGE,
    NEAR_ANOTHER_GUARDIAN_OR_PARENT;

    private static final EnumEntries<TagStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TagStatus> getEntries() {
        return $ENTRIES;
    }
}
