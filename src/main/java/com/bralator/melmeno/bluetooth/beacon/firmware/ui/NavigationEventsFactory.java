/*
 * Supplies a new, empty EventLiveData for permission requests on each invocation.
 * FirmwareUpdateViewModel wraps the single INSTANCE in Kotlin lazy, so the navigation stream is
 * created once, on first access.
 */
package com.bralator.melmeno.bluetooth.beacon.firmware.ui;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class NavigationEventsFactory extends Lambda<EventLiveData<ViewCommand.PermissionsRequest>> implements Function0<EventLiveData<ViewCommand.PermissionsRequest>> {
    public static final NavigationEventsFactory INSTANCE = new NavigationEventsFactory();

    NavigationEventsFactory() {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.PermissionsRequest> invoke() {
        return new EventLiveData<>();
    }
}
