/*
 * Lazily provides the EventLiveData that carries the export success message with the pet name and
 * email.
 */
package com.bralator.melmeno.medical_documentation.presentation.export;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class SucceedCommandsFactory extends Lambda<EventLiveData<ViewCommand.ShowListCommand>> implements Function0<EventLiveData<ViewCommand.ShowListCommand>> {
    public static final SucceedCommandsFactory INSTANCE = new SucceedCommandsFactory();

    SucceedCommandsFactory() {
        // Zero is the arity passed to Lambda for this parameterless function.
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ShowListCommand> invoke() {
        // Created once per view model, on first access to the succeed stream.
        return new EventLiveData();
    }
}
