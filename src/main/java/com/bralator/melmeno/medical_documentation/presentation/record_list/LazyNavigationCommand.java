package com.bralator.melmeno.medical_documentation.presentation.record_list;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Creates the event sent after a network failure to dismiss the view. observeNetworkFailure exposes
 * it.
 */
final class LazyNavigationCommand extends Lambda<EventLiveData<ViewCommand.DismissAll>> implements Function0<EventLiveData<ViewCommand.DismissAll>> {
    public static final LazyNavigationCommand INSTANCE = new LazyNavigationCommand();

    LazyNavigationCommand() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.DismissAll> invoke() {
        return new EventLiveData<>();
    }
}
