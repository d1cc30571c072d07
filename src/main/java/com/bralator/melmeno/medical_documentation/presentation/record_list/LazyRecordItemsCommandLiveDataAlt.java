package com.bralator.melmeno.medical_documentation.presentation.record_list;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Creates the event for the secondary button background. onStart and retry fill it, and
 * observeAddFirstButtonBackground exposes it.
 */
final class LazyRecordItemsCommandLiveDataAlt extends Lambda<EventLiveData<ViewCommand.SetProgressCommand>> implements Function0<EventLiveData<ViewCommand.SetProgressCommand>> {
    public static final LazyRecordItemsCommandLiveDataAlt INSTANCE = new LazyRecordItemsCommandLiveDataAlt();

    LazyRecordItemsCommandLiveDataAlt() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.SetProgressCommand> invoke() {
        return new EventLiveData<>();
    }
}
