/*
 * Zero-argument Kotlin function that returns a new, empty EventLiveData of popup commands each
 * time; the view model caches one in a Lazy as the privilege list popup stream posted from
 * showNextScreen.
 */
package com.bralator.melmeno.pairing;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PrivilegeListFactory extends Lambda<EventLiveData<ViewCommand.ShowPopupCommand>> implements Function0<EventLiveData<ViewCommand.ShowPopupCommand>> {
    public static final PrivilegeListFactory INSTANCE = new PrivilegeListFactory();

    PrivilegeListFactory() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ShowPopupCommand> invoke() {
        return new EventLiveData<>();
    }
}
