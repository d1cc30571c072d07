/*
 * Creates a new empty EventLiveData of ShowPopupCommand on each invoke. The view model holds it
 * lazily as popupCommand, where dismissProgress posts an ActionPopupData chosen by whether a QR
 * code exists.
 */
package com.bralator.melmeno.missing_pet.tag_pet_details;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class PopupCommandInit extends Lambda<EventLiveData<ViewCommand.ShowPopupCommand>> implements Function0<EventLiveData<ViewCommand.ShowPopupCommand>> {
    public static final PopupCommandInit INSTANCE = new PopupCommandInit();

    PopupCommandInit() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ShowPopupCommand> invoke() {
        return new EventLiveData<>();
    }
}
