/*
 * Provides a DeepLinkHandler by constructing a new DeepLinkHandlerImpl on each call.
 */
package app.di2;

import app.link.DeepLinkHandler;
import app.link.DeepLinkHandlerImpl;

public final class RepositoryModule {

    public final DeepLinkHandler provideDeepLinkHandler() {
        return new DeepLinkHandlerImpl();
    }
}
