package app.support;

import ly.a_2;
import ly.b_2;

/**
 * NONE is what SupportActionParser returns for names it does not recognise.
 */
public enum SupportAction {
    ZENDESK_ARTICLE,
    BUY_PRO,
    NONE;

    private static final a_2 $ENTRIES = b_2.a(values());

    public static a_2<SupportAction> getEntries() {
        return $ENTRIES;
    }
}
