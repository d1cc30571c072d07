/*
 * Zero-argument Kotlin function that returns a fresh, empty EventLiveData of popup commands on
 * each invoke; the view model holds the first one in a Lazy as its location not-granted popup
 * stream.
 */
package com.bralator.melmeno.pairing;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LocationNotGrantedFactory extends Lambda<EventLiveData<ViewCommand.ShowPopupCommand>> implements Function0<EventLiveData<ViewCommand.ShowPopupCommand>> {
    public static final LocationNotGrantedFactory INSTANCE = new LocationNotGrantedFactory();

    LocationNotGrantedFactory() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ShowPopupCommand> invoke() {
        return new EventLiveData<>();
    }
}
