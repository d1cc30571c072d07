/*
 * Factory that the already-paired view model's lazy message holder calls once to create the event
 * stream for its description command.
 */
package com.bralator.melmeno.pairing.tag_paired_with_another_pet;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class MessageCommandInitializer extends Lambda<EventLiveData<ViewCommand.TextCommand>> implements Function0<EventLiveData<ViewCommand.TextCommand>> {
    public static final MessageCommandInitializer INSTANCE = new MessageCommandInitializer();

    MessageCommandInitializer() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final EventLiveData<ViewCommand.TextCommand> invoke() {
        // Each call returns a new, empty stream. Caching is left to the Lazy that calls it.
        return new EventLiveData<>();
    }
}
