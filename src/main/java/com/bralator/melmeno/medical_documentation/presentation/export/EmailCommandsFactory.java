/*
 * Creates the EventLiveData that the export view model uses to post the email field's enabled
 * flag.
 */
package com.bralator.melmeno.medical_documentation.presentation.export;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class EmailCommandsFactory extends Lambda<EventLiveData<ViewCommand.SetEnabledCommand>> implements Function0<EventLiveData<ViewCommand.SetEnabledCommand>> {
    public static final EmailCommandsFactory INSTANCE = new EmailCommandsFactory();

    EmailCommandsFactory() {
        // Zero arity lets LazyKt.lazy call it with no arguments.
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.SetEnabledCommand> invoke() {
        // Invoked once per view model, on first access to the email command stream.
        return new EventLiveData();
    }
}
