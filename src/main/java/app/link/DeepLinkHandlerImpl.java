/*
 * Holds at most one pending Route, taken from the latest handled Uri. handle overwrites it, and
 * consumePendingDestination returns it and resets it to Empty, so each destination is delivered
 * once.
 */
package app.link;

import android.net.Uri;

import app.config.ConfigRepository;

import kotlin.jvm.internal.Intrinsics;

public final class DeepLinkHandlerImpl implements DeepLinkHandler {
    private Route pendingDestination = Route.Empty.INSTANCE;

    public ConfigRepository configRepository;

    @Override
    public void handle(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Route parsed = DeepLinkParser.parse(uri);
        pendingDestination = parsed;
        // Only a non-Empty route disables the config repository, and only once configRepository
        // has been set; before that, the route is still stored.
        if (!Intrinsics.areEqual(parsed, Route.Empty.INSTANCE)) {
            ConfigRepository repo = configRepository;
            if (repo != null) {
                getConfigRepository().disable();
            }
        }
    }

    @Override
    public Route consumePendingDestination() {
        Route destination = pendingDestination;
        pendingDestination = Route.Empty.INSTANCE;
        return destination;
    }

    @Override
    public boolean hasPendingDestination() {
        return !Intrinsics.areEqual(pendingDestination, Route.Empty.INSTANCE);
    }

    /**
     * Throws Kotlin's uninitialized-property exception while the field is unset, so the null
     * assignment below is never reached.
     */
    public final ConfigRepository getConfigRepository() {
        ConfigRepository repository = this.configRepository;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("configRepository");
            repository = null;
        }

        return repository;
    }
}
