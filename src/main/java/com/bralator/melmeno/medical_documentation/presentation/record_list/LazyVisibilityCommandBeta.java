package com.bralator.melmeno.medical_documentation.presentation.record_list;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Creates the event sent 0 when a category filter matches nothing, and 8 on reload or clearing.
 * observeNoResultsVisibility exposes it.
 */
final class LazyVisibilityCommandBeta extends Lambda<EventLiveData<ViewCommand.ResIdCommand>> implements Function0<EventLiveData<ViewCommand.ResIdCommand>> {
    public static final LazyVisibilityCommandBeta INSTANCE = new LazyVisibilityCommandBeta();

    LazyVisibilityCommandBeta() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ResIdCommand> invoke() {
        return new EventLiveData<>();
    }
}
