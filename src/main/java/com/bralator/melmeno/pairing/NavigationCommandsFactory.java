/*
 * Zero-argument Kotlin function producing a new, empty EventLiveData of PermissionsRequest per
 * call; the view model caches one in a Lazy and sends every location and Bluetooth permission
 * request through it.
 */
package com.bralator.melmeno.pairing;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NavigationCommandsFactory extends Lambda<EventLiveData<ViewCommand.PermissionsRequest>> implements Function0<EventLiveData<ViewCommand.PermissionsRequest>> {
    public static final NavigationCommandsFactory INSTANCE = new NavigationCommandsFactory();

    NavigationCommandsFactory() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.PermissionsRequest> invoke() {
        return new EventLiveData<>();
    }
}
