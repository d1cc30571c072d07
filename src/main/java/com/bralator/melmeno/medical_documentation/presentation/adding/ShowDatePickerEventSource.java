/*
 * Exposes a shared stateless INSTANCE of a zero-argument Kotlin function that returns a new
 * EventLiveData typed for ViewCommand.CountHolder on each invoke.
 */
package com.bralator.melmeno.medical_documentation.presentation.adding;

import app.core.EventLiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ShowDatePickerEventSource extends Lambda<EventLiveData<ViewCommand.CountHolder>> implements Function0<EventLiveData<ViewCommand.CountHolder>> {
    public static final ShowDatePickerEventSource INSTANCE = new ShowDatePickerEventSource();

    ShowDatePickerEventSource() {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final EventLiveData<ViewCommand.CountHolder> invoke() {
        // The holder is not retained, so every call hands back a distinct CountHolder event
        // holder.
        return new EventLiveData<>();
    }
}
