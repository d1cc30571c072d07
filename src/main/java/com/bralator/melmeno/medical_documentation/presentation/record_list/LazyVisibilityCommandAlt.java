/*
 * Factory behind getProgressEvent, called once through LazyKt.lazy. The two posts that reach it
 * both come from switching selection mode, in openSortOptions and dismissSheet.
 */
package com.bralator.melmeno.medical_documentation.presentation.record_list;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Creates the event sent 0 on entering selection mode and 8 on dismissSheet.
 * observeShareButtonVisibility exposes it.
 */
final class LazyVisibilityCommandAlt extends Lambda<EventLiveData<ViewCommand.ResIdCommand>> implements Function0<EventLiveData<ViewCommand.ResIdCommand>> {
    public static final LazyVisibilityCommandAlt INSTANCE = new LazyVisibilityCommandAlt();

    /**
     * Arity 0 matches the no-argument invoke that Function0 requires.
     */
    LazyVisibilityCommandAlt() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ResIdCommand> invoke() {
        return new EventLiveData<>();
    }
}
