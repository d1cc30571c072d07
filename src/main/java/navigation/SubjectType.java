/*
 * Three subject kinds, PET, USER and NONE; getEntries returns the cached EnumEntries list in that
 * order.
 */
package navigation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SubjectType {
    PET,
    USER,
    NONE;


    private static final EnumEntries<SubjectType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SubjectType> getEntries() {
        return ENTRIES;
    }
}
