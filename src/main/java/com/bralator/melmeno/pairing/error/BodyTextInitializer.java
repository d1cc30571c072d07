/*
 * Supplies the empty EventLiveData that PairingErrorViewModelImpl lazily creates as its body-text
 * source, which onStart fills and observeBody exposes.
 */
package com.bralator.melmeno.pairing.error;

import app.core.EventLiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

final class BodyTextInitializer extends Lambda<EventLiveData<ViewCommand.ShowListCommand>> implements Function0<EventLiveData<ViewCommand.ShowListCommand>> {
    public static final BodyTextInitializer INSTANCE = new BodyTextInitializer();

    BodyTextInitializer() {
        super(0);
    }

    @Override
    public EventLiveData<ViewCommand.ShowListCommand> invoke() {
        // Each call returns a new, empty instance. Lazy runs this at most once per view model, so
        // each view model gets its own source.
        return new EventLiveData();
    }
}
