/*
 * Four sections, DISEASES to SUMMARY, cached once as a Kotlin EnumEntries list returned by
 * getEntries.
 */
package app.milaro;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MedicalSection {
    DISEASES,
    MEDICATIONS,
    SPECIAL_CARE,
    SUMMARY;

    private static final EnumEntries<MedicalSection> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<MedicalSection> getEntries() {
        return $ENTRIES;
    }
}
