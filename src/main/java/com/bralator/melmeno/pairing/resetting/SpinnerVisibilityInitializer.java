/*
 * Supplies the empty EventLiveData behind TagResettingViewModelImpl's spinner source, which
 * observeTimerVisibility exposes and TimerFinishedHandler sets to GONE.
 */
package com.bralator.melmeno.pairing.resetting;

import app.core.EventLiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

final class SpinnerVisibilityInitializer extends Lambda<EventLiveData<ViewCommand.ResIdCommand>> implements Function0<EventLiveData<ViewCommand.ResIdCommand>> {
    public static final SpinnerVisibilityInitializer INSTANCE = new SpinnerVisibilityInitializer();

    SpinnerVisibilityInitializer() {
        super(0);
    }

    @Override
    public EventLiveData<ViewCommand.ResIdCommand> invoke() {
        // Each call returns a new, empty instance, and Lazy runs it at most once per view model.
        return new EventLiveData();
    }
}
