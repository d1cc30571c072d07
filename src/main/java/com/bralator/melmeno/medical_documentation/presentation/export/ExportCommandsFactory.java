/*
 * Builds the EventLiveData on which the export view model posts its first DismissAll after a
 * successful export.
 */
package com.bralator.melmeno.medical_documentation.presentation.export;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ExportCommandsFactory extends Lambda<EventLiveData<ViewCommand.DismissAll>> implements Function0<EventLiveData<ViewCommand.DismissAll>> {
    public static final ExportCommandsFactory INSTANCE = new ExportCommandsFactory();

    ExportCommandsFactory() {
        // Arity zero fits the lazy initializer's no-argument call.
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.DismissAll> invoke() {
        // Created lazily the first time the view observes documents or an export succeeds.
        return new EventLiveData();
    }
}
