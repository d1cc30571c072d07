/*
 * Creates an empty EventLiveData of ResIdCommand per invoke. Held lazily as milaRoVisibility, it
 * receives from onStart View.GONE when the pet data has no MilaRo details, otherwise View.VISIBLE.
 */
package com.bralator.melmeno.missing_pet.tag_pet_details;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class MilaRoVisibilityInit extends Lambda<EventLiveData<ViewCommand.ResIdCommand>> implements Function0<EventLiveData<ViewCommand.ResIdCommand>> {
    public static final MilaRoVisibilityInit INSTANCE = new MilaRoVisibilityInit();

    MilaRoVisibilityInit() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ResIdCommand> invoke() {
        return new EventLiveData<>();
    }
}
