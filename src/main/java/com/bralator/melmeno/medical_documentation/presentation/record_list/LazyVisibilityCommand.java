/*
 * Factory behind getShowEmptyEvent. buildRecordItems posts to it only for unfiltered rebuilds, and
 * filtered rebuilds go to the no-results event instead. LazyKt.lazy calls invoke once.
 */
package com.bralator.melmeno.medical_documentation.presentation.record_list;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Creates the event sent 0 for an empty unfiltered list and 8 otherwise. observeEmptyListVisibility
 * exposes it.
 */
final class LazyVisibilityCommand extends Lambda<EventLiveData<ViewCommand.ResIdCommand>> implements Function0<EventLiveData<ViewCommand.ResIdCommand>> {
    public static final LazyVisibilityCommand INSTANCE = new LazyVisibilityCommand();

    /**
     * Arity 0 matches Function0.
     */
    LazyVisibilityCommand() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ResIdCommand> invoke() {
        return new EventLiveData<>();
    }
}
