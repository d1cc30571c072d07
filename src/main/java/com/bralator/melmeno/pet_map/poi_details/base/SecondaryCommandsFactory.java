/*
 * Creates the image-load command stream behind BasePoiDetailsViewModelImpl's getImageCommands:
 * every invoke returns a new EventLiveData, and the lazy field calls it once, giving each view
 * model its own stream.
 */
package com.bralator.melmeno.pet_map.poi_details.base;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class SecondaryCommandsFactory extends Lambda<EventLiveData<ViewCommand.ImageLoadCommand>> implements Function0<EventLiveData<ViewCommand.ImageLoadCommand>> {

    public static final SecondaryCommandsFactory INSTANCE = new SecondaryCommandsFactory();

    SecondaryCommandsFactory() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ImageLoadCommand> invoke() {
        return new EventLiveData<>();
    }
}
