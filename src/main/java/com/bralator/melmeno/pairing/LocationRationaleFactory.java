/*
 * Zero-argument Kotlin function whose invoke creates a new, empty EventLiveData of popup commands;
 * a Lazy in the view model keeps the first result as the location rationale popup stream.
 */
package com.bralator.melmeno.pairing;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LocationRationaleFactory extends Lambda<EventLiveData<ViewCommand.ShowPopupCommand>> implements Function0<EventLiveData<ViewCommand.ShowPopupCommand>> {
    public static final LocationRationaleFactory INSTANCE = new LocationRationaleFactory();

    LocationRationaleFactory() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ShowPopupCommand> invoke() {
        return new EventLiveData<>();
    }
}
