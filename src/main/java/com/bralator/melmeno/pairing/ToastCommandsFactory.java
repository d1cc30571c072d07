/*
 * Zero-argument Kotlin function that creates a new, empty EventLiveData of TextCommand per call;
 * the view model caches one and returns it from observeStepTitle.
 */
package com.bralator.melmeno.pairing;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ToastCommandsFactory extends Lambda<EventLiveData<ViewCommand.TextCommand>> implements Function0<EventLiveData<ViewCommand.TextCommand>> {
    public static final ToastCommandsFactory INSTANCE = new ToastCommandsFactory();

    ToastCommandsFactory() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.TextCommand> invoke() {
        return new EventLiveData<>();
    }
}
