/*
 * Lazy factory for one of the view model's visibility events. LazyKt.lazy calls invoke once, on
 * the first getHideEvent call, and the shared INSTANCE has no fields of its own.
 */
package com.bralator.melmeno.medical_documentation.presentation.record_list;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Creates the event sent 8 on entering selection mode and 0 on dismissSheet. observeAddButtonVisibility
 * exposes it.
 */
final class LazyEmptyStateCommand extends Lambda<EventLiveData<ViewCommand.ResIdCommand>> implements Function0<EventLiveData<ViewCommand.ResIdCommand>> {
    public static final LazyEmptyStateCommand INSTANCE = new LazyEmptyStateCommand();

    LazyEmptyStateCommand() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ResIdCommand> invoke() {
        // Each call builds a new holder, so view models never share one event.
        return new EventLiveData<>();
    }
}
