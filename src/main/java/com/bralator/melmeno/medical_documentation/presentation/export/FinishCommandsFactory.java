/*
 * Supplies the EventLiveData that receives the final DismissAll once a successful export has
 * posted its message.
 */
package com.bralator.melmeno.medical_documentation.presentation.export;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class FinishCommandsFactory extends Lambda<EventLiveData<ViewCommand.DismissAll>> implements Function0<EventLiveData<ViewCommand.DismissAll>> {
    public static final FinishCommandsFactory INSTANCE = new FinishCommandsFactory();

    FinishCommandsFactory() {
        // The Lambda base is told invoke takes zero arguments.
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.DismissAll> invoke() {
        // Built on first access to the finish stream in the export view model.
        return new EventLiveData();
    }
}
