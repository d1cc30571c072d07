package com.bralator.melmeno.medical_documentation.presentation.record_list;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Creates the event that carries the position and binding of a record after its checkbox changes.
 * observeRecordSelection exposes it.
 */
final class LazyRecordSelectionCommand extends Lambda<EventLiveData<ViewCommand.ObjectUpdate>> implements Function0<EventLiveData<ViewCommand.ObjectUpdate>> {
    public static final LazyRecordSelectionCommand INSTANCE = new LazyRecordSelectionCommand();

    LazyRecordSelectionCommand() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ObjectUpdate> invoke() {
        return new EventLiveData<>();
    }
}
