/*
 * Three pairing outcomes, with a Kotlin entries list built once from values() at class load.
 */
package pairing2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PairingStatus {
    OK,
    PROBLEM_DETECTED,
    NOT_PAIRED;

    public static EnumEntries<PairingStatus> getEntries() {
          return ENTRIES;
     }

    private static final EnumEntries<PairingStatus> ENTRIES = EnumEntriesKt.enumEntries(values());
}
