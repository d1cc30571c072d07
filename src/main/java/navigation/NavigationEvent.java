/*
 * Names seventeen navigation and action events. ENTRIES is built once from values() when the class
 * loads, so getEntries returns the same list in declaration order each time. Reordering constants
 * changes both ordinals and list positions.
 */
package navigation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NavigationEvent {
    OPEN_POST,
    OPEN_HOME,
    OPEN_POST_COMMENT,
    OPEN_USER_PROFILE,
    OPEN_PET_PROFILE,
    SHOW_TUTORIAL,
    SHOW_BADGE_POPUP,
    SHOW_ZENDESK_ARTICLE,
    OPEN_UNLOST_PET_LOCATION,
    BATTERY_SUPPORT_CENTER,
    PREMIUM_OFFER,
    OPEN_UNLOST_PET_FOUND_REPORT,
    BUY_NAMEPLATE,
    BUY_TAG,
    BUY_BATTERY,
    OPEN_INVITE,
    ENTER_PET_SAFETY_NUMBERS;


    private static final EnumEntries<NavigationEvent> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<NavigationEvent> getEntries() {
        return ENTRIES;
    }
}
