/*
 * Pairing failure kinds handed to PairingErrorViewModel.setError; getEntries returns the values as
 * a list built once.
 */
package pairing.error;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PairingError {
    UNKNOWN,
    FIRMWARE_ERROR,
    CONNECTION_LOST;

    private static final EnumEntries<PairingError> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PairingError> getEntries() {
        return $ENTRIES;
    }
}
