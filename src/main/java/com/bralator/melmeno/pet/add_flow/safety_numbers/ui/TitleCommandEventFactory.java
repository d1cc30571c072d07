/*
 * Builds the EventLiveData that carries title commands; restoreViewState posts to it and
 * observeDialogCommand hands it out, so both must see this same instance.
 */
package com.bralator.melmeno.pet.add_flow.safety_numbers.ui;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class TitleCommandEventFactory extends Lambda<EventLiveData<ViewCommand.ShowListCommand>>
        implements Function0<EventLiveData<ViewCommand.ShowListCommand>> {
    public static final TitleCommandEventFactory INSTANCE = new TitleCommandEventFactory();

    TitleCommandEventFactory() {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ShowListCommand> invoke() {
        return new EventLiveData<>();
    }
}
