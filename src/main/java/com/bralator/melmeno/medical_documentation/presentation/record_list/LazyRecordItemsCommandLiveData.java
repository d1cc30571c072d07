package com.bralator.melmeno.medical_documentation.presentation.record_list;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Creates the event for the primary button background. onStart and retry fill it, and
 * observeAddButtonBackground exposes it.
 */
final class LazyRecordItemsCommandLiveData extends Lambda<EventLiveData<ViewCommand.SetProgressCommand>> implements Function0<EventLiveData<ViewCommand.SetProgressCommand>> {
    public static final LazyRecordItemsCommandLiveData INSTANCE = new LazyRecordItemsCommandLiveData();

    LazyRecordItemsCommandLiveData() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.SetProgressCommand> invoke() {
        return new EventLiveData<>();
    }
}
