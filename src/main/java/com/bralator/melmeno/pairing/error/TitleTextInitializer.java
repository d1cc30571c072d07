/*
 * Supplies the empty EventLiveData behind PairingErrorViewModelImpl's title source, which onStart
 * sets from the error kind and observeTitle exposes.
 */
package com.bralator.melmeno.pairing.error;

import app.core.EventLiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

final class TitleTextInitializer extends Lambda<EventLiveData<ViewCommand.ShowListCommand>> implements Function0<EventLiveData<ViewCommand.ShowListCommand>> {
    public static final TitleTextInitializer INSTANCE = new TitleTextInitializer();

    TitleTextInitializer() {
        super(0);
    }

    @Override
    public EventLiveData<ViewCommand.ShowListCommand> invoke() {
        // Each call returns a new, empty instance, and Lazy runs it at most once per view model.
        return new EventLiveData();
    }
}
