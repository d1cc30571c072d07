/*
 * Lists the places a premium offer can be opened from, such as contextual offers, settings, pushes
 * and an email.
 */
package app.premium;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PremiumEntrySource {
    SHARING_PET_CONTEXTUAL_OFFER,
    PRINTABLE_LOST_PET_POST_CONTEXTUAL_OFFER,
    SCAN_HISTORY_CONTEXTUAL_OFFER,
    PET_DOCUMENTS_CONTEXTUAL_OFFER,
    BLUETOOTH_TAG_CONTEXTUAL_OFFER,
    MELMENO_QR_CONTEXTUAL_OFFER,

    SETTINGS,
    MY_PETS,

    PUSH,
    SUBSCRIPTION_EXPIRED_PUSH,
    PET_PROFILE,
    NOTIFICATION_LIST,
    CHANGE_LOG,

    OTHER,
    PRO_OFFER_EMAIL;

    /**
     * Built once from values() in declaration order and shared by every getEntries call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PremiumEntrySource> getEntries() {
        return $ENTRIES;
    }
}
