package com.bralator.melmeno.pairing.resetting;

import app.core.EventLiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Builds the remaining-time text source. The shared INSTANCE returns a new EventLiveData on every
 * call, never a shared one.
 */
final class TimerTextInitializer extends Lambda<EventLiveData<ViewCommand.ShowTextCommand>> implements Function0<EventLiveData<ViewCommand.ShowTextCommand>> {
    public static final TimerTextInitializer INSTANCE = new TimerTextInitializer();

    TimerTextInitializer() {
        super(0);
    }

    @Override
    public EventLiveData<ViewCommand.ShowTextCommand> invoke() {
        return new EventLiveData();
    }
}
