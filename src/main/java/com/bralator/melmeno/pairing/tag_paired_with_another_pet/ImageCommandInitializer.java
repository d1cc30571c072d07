/*
 * Factory that the already-paired view model's lazy image holder calls once to create the
 * EventLiveData carrying the other pet's ImageLoadCommand.
 */
package com.bralator.melmeno.pairing.tag_paired_with_another_pet;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ImageCommandInitializer extends Lambda<EventLiveData<ViewCommand.ImageLoadCommand>> implements Function0<EventLiveData<ViewCommand.ImageLoadCommand>> {
    public static final ImageCommandInitializer INSTANCE = new ImageCommandInitializer();

    ImageCommandInitializer() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final EventLiveData<ViewCommand.ImageLoadCommand> invoke() {
        // Each call builds a new stream, so the shared INSTANCE keeps no state between view
        // models.
        return new EventLiveData<>();
    }
}
