/*
 * Supplies, through a shared stateless INSTANCE, a zero-argument Kotlin function whose every
 * invoke builds a separate EventLiveData typed for ViewCommand.SetProgressCommand.
 */
package com.bralator.melmeno.medical_documentation.presentation.adding;

import app.core.EventLiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ShowCategoriesEventSourceAlt extends Lambda<EventLiveData<ViewCommand.SetProgressCommand>> implements Function0<EventLiveData<ViewCommand.SetProgressCommand>> {
    public static final ShowCategoriesEventSourceAlt INSTANCE = new ShowCategoriesEventSourceAlt();

    ShowCategoriesEventSourceAlt() {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final EventLiveData<ViewCommand.SetProgressCommand> invoke() {
        // A new holder per call, so SetProgressCommand events posted for one caller never reach
        // another caller's holder.
        return new EventLiveData<>();
    }
}
