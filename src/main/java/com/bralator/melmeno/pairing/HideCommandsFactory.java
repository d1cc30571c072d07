/*
 * Zero-argument Kotlin function building a new, empty EventLiveData of ResIdCommand per call; the
 * view model caches one in a Lazy, posts View.GONE to it and returns it from observeTitleReset.
 */
package com.bralator.melmeno.pairing;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class HideCommandsFactory extends Lambda<EventLiveData<ViewCommand.ResIdCommand>> implements Function0<EventLiveData<ViewCommand.ResIdCommand>> {
    public static final HideCommandsFactory INSTANCE = new HideCommandsFactory();

    HideCommandsFactory() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ResIdCommand> invoke() {
        return new EventLiveData<>();
    }
}
