/*
 * Zero-argument Kotlin function that creates a new, empty EventLiveData of scroll commands per
 * call; the view model caches one through a Lazy, feeds it from navigateBack and exposes it
 * through observeBatterySettingsRequest.
 */
package com.bralator.melmeno.pairing;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FinishCommandsFactory extends Lambda<EventLiveData<ViewCommand.ScrollCommand>> implements Function0<EventLiveData<ViewCommand.ScrollCommand>> {
    public static final FinishCommandsFactory INSTANCE = new FinishCommandsFactory();

    FinishCommandsFactory() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ScrollCommand> invoke() {
        return new EventLiveData<>();
    }
}
