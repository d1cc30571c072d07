/*
 * Produces a new empty EventLiveData of ResIdCommand per invoke. Through LazyKt.lazy it becomes
 * conditionsVisibility, which renderMedicalConditions uses to post View.GONE or View.VISIBLE for
 * the medical conditions section.
 */
package com.bralator.melmeno.missing_pet.tag_pet_details;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ConditionsVisibilityInit extends Lambda<EventLiveData<ViewCommand.ResIdCommand>> implements Function0<EventLiveData<ViewCommand.ResIdCommand>> {
    public static final ConditionsVisibilityInit INSTANCE = new ConditionsVisibilityInit();

    ConditionsVisibilityInit() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ResIdCommand> invoke() {
        return new EventLiveData<>();
    }
}
