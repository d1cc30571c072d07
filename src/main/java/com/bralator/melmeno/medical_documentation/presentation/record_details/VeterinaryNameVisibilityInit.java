/*
 * Supplies the EventLiveData for the vet name's visibility, created once by LazyKt.lazy from this
 * shared INSTANCE; bindRecord makes it visible only for a non-empty vet name.
 */
package com.bralator.melmeno.medical_documentation.presentation.record_details;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class VeterinaryNameVisibilityInit extends Lambda<EventLiveData<ViewCommand.ResIdCommand>> implements Function0<EventLiveData<ViewCommand.ResIdCommand>> {
    public static final VeterinaryNameVisibilityInit INSTANCE = new VeterinaryNameVisibilityInit();

    VeterinaryNameVisibilityInit() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ResIdCommand> invoke() {
        return new EventLiveData<>();
    }
}
