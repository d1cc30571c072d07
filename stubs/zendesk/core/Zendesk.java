// Stand-in of the Zendesk SDK's entry point (zendesk.core; served by no registry) for the app's
// Zendesk set-up: keeps the account settings and the current identity that new tickets carry.
package zendesk.core;

import android.content.Context;

public final class Zendesk {
    public static final Zendesk INSTANCE = new Zendesk();
    private volatile Identity identity;

    private Zendesk() {
    }

    /** The help center here is kept in this process (zendesk.support.HelpCenter): nothing to reach. */
    public void init(Context context, String zendeskUrl, String applicationId, String oauthClientId) {
    }

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    public Identity getIdentity() {
        return identity;
    }
}
