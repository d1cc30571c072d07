/*
 * Factory that the success view model's lazy title holder calls once to create the EventLiveData
 * carrying the pairing-done TextCommand to the view.
 */
package com.bralator.melmeno.pairing.success;

import app.core.EventLiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class TitleCommandInitializer extends Lambda<EventLiveData<ViewCommand.TextCommand>> implements Function0<EventLiveData<ViewCommand.TextCommand>> {
    public static final TitleCommandInitializer INSTANCE = new TitleCommandInitializer();

    TitleCommandInitializer() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final EventLiveData<ViewCommand.TextCommand> invoke() {
        // Each call returns a new instance, and the shared INSTANCE holds no state.
        return new EventLiveData<>();
    }
}
