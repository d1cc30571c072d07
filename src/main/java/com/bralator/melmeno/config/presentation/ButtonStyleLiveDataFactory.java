/*
 * Stateless singleton initializer that returns a new, empty EventLiveData of SetProgressCommand on
 * each invoke; ChangeLogViewModelImpl hands INSTANCE to LazyKt.lazy for its button style stream.
 */
package com.bralator.melmeno.config.presentation;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ButtonStyleLiveDataFactory extends Lambda<EventLiveData<ViewCommand.SetProgressCommand>>
        implements Function0<EventLiveData<ViewCommand.SetProgressCommand>> {
    public static final ButtonStyleLiveDataFactory INSTANCE = new ButtonStyleLiveDataFactory();

    ButtonStyleLiveDataFactory() {
        // Passes arity zero to Kotlin's Lambda, matching Function0.
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.SetProgressCommand> invoke() {
        return new EventLiveData<>();
    }
}
