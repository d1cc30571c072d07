package com.bralator.melmeno.medical_documentation.presentation.record_list;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Creates the share-button enabled event. It is true only while the selection is non-empty, and
 * observeShareButtonEnabled exposes it.
 */
final class LazyToggleCommand extends Lambda<EventLiveData<ViewCommand.SetEnabledCommand>> implements Function0<EventLiveData<ViewCommand.SetEnabledCommand>> {
    public static final LazyToggleCommand INSTANCE = new LazyToggleCommand();

    LazyToggleCommand() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.SetEnabledCommand> invoke() {
        return new EventLiveData<>();
    }
}
