/*
 * Supplies a new, empty EventLiveData for popup commands on each invocation.
 * FirmwareUpdateViewModel passes the single INSTANCE to Kotlin lazy, so its location-denied stream
 * is created once, on first use.
 */
package com.bralator.melmeno.bluetooth.beacon.firmware.ui;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class LocationDeniedFactory extends Lambda<EventLiveData<ViewCommand.ShowPopupCommand>> implements Function0<EventLiveData<ViewCommand.ShowPopupCommand>> {
    public static final LocationDeniedFactory INSTANCE = new LocationDeniedFactory();

    LocationDeniedFactory() {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ShowPopupCommand> invoke() {
        return new EventLiveData<>();
    }
}
