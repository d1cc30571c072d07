package com.bralator.melmeno.medical_documentation.presentation.record_list;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Creates the event carrying the position and displayable of a toggled category.
 * observeCategorySelection exposes it.
 */
final class LazyCategorySelectionCommand extends Lambda<EventLiveData<ViewCommand.ObjectUpdate>> implements Function0<EventLiveData<ViewCommand.ObjectUpdate>> {
    public static final LazyCategorySelectionCommand INSTANCE = new LazyCategorySelectionCommand();

    LazyCategorySelectionCommand() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ObjectUpdate> invoke() {
        return new EventLiveData<>();
    }
}
