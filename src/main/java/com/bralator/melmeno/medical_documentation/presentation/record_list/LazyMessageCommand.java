/*
 * Factory behind getTextCommands, run once by LazyKt.lazy. onRecordChecked, showLoading and
 * dismissSheet post to it, and the last two send no count argument.
 */
package com.bralator.melmeno.medical_documentation.presentation.record_list;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Creates the event carrying the share-button label and selected count. observeShareButtonText
 * exposes it.
 */
final class LazyMessageCommand extends Lambda<EventLiveData<ViewCommand.ShowListCommand>> implements Function0<EventLiveData<ViewCommand.ShowListCommand>> {
    public static final LazyMessageCommand INSTANCE = new LazyMessageCommand();

    /**
     * Arity 0 matches the no-argument invoke.
     */
    LazyMessageCommand() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ShowListCommand> invoke() {
        return new EventLiveData<>();
    }
}
