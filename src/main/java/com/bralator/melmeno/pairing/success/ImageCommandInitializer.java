/*
 * Factory called once by the success view model's lazy image-command holder to create the
 * EventLiveData that carries ImageLoadCommand values to the view.
 */
package com.bralator.melmeno.pairing.success;

import app.core.EventLiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ImageCommandInitializer extends Lambda<EventLiveData<ViewCommand.ImageLoadCommand>> implements Function0<EventLiveData<ViewCommand.ImageLoadCommand>> {
    public static final ImageCommandInitializer INSTANCE = new ImageCommandInitializer();

    ImageCommandInitializer() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final EventLiveData<ViewCommand.ImageLoadCommand> invoke() {
        // Each call returns a new stream, so view models that share INSTANCE never share state.
        return new EventLiveData<>();
    }
}
