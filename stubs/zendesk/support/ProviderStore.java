// Stand-in of the Zendesk Support SDK's provider store (zendesk.support): the three providers that
// zendesk.ZendeskRepositoryFactory is given.
package zendesk.support;

public final class ProviderStore {
    private final HelpCenter helpCenter;

    ProviderStore(HelpCenter helpCenter) {
        this.helpCenter = helpCenter;
    }

    public HelpCenterProvider helpCenterProvider() {
        return helpCenter;
    }

    public RequestProvider requestProvider() {
        return helpCenter;
    }

    public UploadProvider uploadProvider() {
        return helpCenter;
    }
}
