/*
 * Returns a new empty EventLiveData of ShowListCommand on each invoke. The view model's lazy
 * ownerTextCommand uses it to carry the owner string resource with the owner name as its argument.
 */
package com.bralator.melmeno.missing_pet.tag_pet_details;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class OwnerTextInit extends Lambda<EventLiveData<ViewCommand.ShowListCommand>> implements Function0<EventLiveData<ViewCommand.ShowListCommand>> {
    public static final OwnerTextInit INSTANCE = new OwnerTextInit();

    OwnerTextInit() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ShowListCommand> invoke() {
        return new EventLiveData<>();
    }
}
