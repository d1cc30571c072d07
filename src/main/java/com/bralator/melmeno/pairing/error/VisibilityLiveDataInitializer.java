/*
 * Supplies the empty EventLiveData of ResIdCommand behind PairingErrorViewModelImpl's steps-button
 * visibility, which onStart sets to VISIBLE or GONE.
 */
package com.bralator.melmeno.pairing.error;

import app.core.EventLiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

final class VisibilityLiveDataInitializer extends Lambda<EventLiveData<ViewCommand.ResIdCommand>> implements Function0<EventLiveData<ViewCommand.ResIdCommand>> {
    public static final VisibilityLiveDataInitializer INSTANCE = new VisibilityLiveDataInitializer();

    VisibilityLiveDataInitializer() {
        super(0);
    }

    @Override
    public EventLiveData<ViewCommand.ResIdCommand> invoke() {
        // Each call returns a new, empty instance, and Lazy runs it at most once per view model.
        return new EventLiveData();
    }
}
