/*
 * Creates an empty EventLiveData of ImageLoadCommand on each invoke. The view model's lazy
 * imageCommand uses it, and onStart posts an image load request there only when the pet has an
 * image.
 */
package com.bralator.melmeno.missing_pet.tag_pet_details;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ImageCommandInit extends Lambda<EventLiveData<ViewCommand.ImageLoadCommand>> implements Function0<EventLiveData<ViewCommand.ImageLoadCommand>> {
    public static final ImageCommandInit INSTANCE = new ImageCommandInit();

    ImageCommandInit() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ImageLoadCommand> invoke() {
        return new EventLiveData<>();
    }
}
