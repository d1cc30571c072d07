/*
 * Creates a new empty EventLiveData of ImageLoadCommand each time invoke runs. The view model
 * wraps INSTANCE in LazyKt.lazy for its unusedImageSource field, so the stream is built only if
 * that field's getValue is called.
 */
package com.bralator.melmeno.missing_pet.tag_pet_details;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class UnusedImageSourceInit extends Lambda<EventLiveData<ViewCommand.ImageLoadCommand>> implements Function0<EventLiveData<ViewCommand.ImageLoadCommand>> {
    public static final UnusedImageSourceInit INSTANCE = new UnusedImageSourceInit();

    UnusedImageSourceInit() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ImageLoadCommand> invoke() {
        return new EventLiveData<>();
    }
}
