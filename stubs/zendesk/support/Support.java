// Stand-in of the Zendesk Support SDK's entry point (zendesk.support; served by no registry): hands
// out the providers, all answered by the in-process HelpCenter.
package zendesk.support;

import zendesk.core.Zendesk;

public final class Support {
    public static final Support INSTANCE = new Support();
    private final ProviderStore providers = new ProviderStore(new HelpCenter());

    private Support() {
    }

    public void init(Zendesk zendesk) {
    }

    public ProviderStore provider() {
        return providers;
    }
}
