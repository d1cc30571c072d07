/*
 * Supplies the empty EventLiveData behind TagResettingViewModelImpl's visibility source, which
 * observeBannerVisibility exposes and TimerFinishedHandler sets to VISIBLE.
 */
package com.bralator.melmeno.pairing.resetting;

import app.core.EventLiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

final class ResetVisibilityInitializer extends Lambda<EventLiveData<ViewCommand.ResIdCommand>> implements Function0<EventLiveData<ViewCommand.ResIdCommand>> {
    public static final ResetVisibilityInitializer INSTANCE = new ResetVisibilityInitializer();

    ResetVisibilityInitializer() {
        super(0);
    }

    @Override
    public EventLiveData<ViewCommand.ResIdCommand> invoke() {
        // Each call returns a new, empty instance, and Lazy runs it at most once per view model.
        return new EventLiveData();
    }
}
