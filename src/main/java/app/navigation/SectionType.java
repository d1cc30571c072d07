/*
 * Two section kinds, LOCATION then FOOTER, with one entries list that is built once and shared.
 */
package app.navigation;

import androidx.annotation.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SectionType {
    LOCATION,
    FOOTER;

    private static final EnumEntries<SectionType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NonNull
    public static EnumEntries<SectionType> getEntries() {
        return SectionType.$ENTRIES;
    }
}
