/*
 * Lists every action the tag-and-actions list can show. Declaration order fixes the ordinals, and
 * a cached entries list exposes the constants in that order.
 */
package app.galtavo;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TagAction {
    PAIR_TAG,
    BUY_TAG,
    BUY_NAMEPLATE,
    REPLACE_TAG,
    WALK_DIARY,
    REPORT_LOST,
    BUY_BATTERIES,
    MELMENO_PRO,
    FREE_BATTERIES,
    BUY_BATTERIES_PROMO,
    SCAN_HISTORY,
    TORTEVAN,
    CHAT,
    UN_PAIR_TAG,
    PET_QR_CODES,
    PRINT_LOST_PET_POST,
    MEDICAL_DOCUMENTATION;

    /**
     * Built once from values(); getEntries returns this same instance on every call.
     */
    private static final EnumEntries<TagAction> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TagAction> getEntries() {
        return $ENTRIES;
    }
}
