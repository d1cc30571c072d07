/*
 * Factory behind getHeaderEvent, run once by LazyKt.lazy. onStart posts to it only when a pet with
 * a non-null name has been set through openPetDetails.
 */
package com.bralator.melmeno.medical_documentation.presentation.record_list;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Creates the event carrying header text with the pet's name. observeEmptyListText exposes it.
 */
final class LazyHeaderCommand extends Lambda<EventLiveData<ViewCommand.ShowListCommand>> implements Function0<EventLiveData<ViewCommand.ShowListCommand>> {
    public static final LazyHeaderCommand INSTANCE = new LazyHeaderCommand();

    /**
     * Arity 0 matches Function0, whose invoke takes no arguments.
     */
    LazyHeaderCommand() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ShowListCommand> invoke() {
        return new EventLiveData<>();
    }
}
