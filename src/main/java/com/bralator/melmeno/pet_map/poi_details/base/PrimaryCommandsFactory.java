/*
 * Creates the event stream behind BasePoiDetailsViewModelImpl's category texts: every invoke
 * returns a new EventLiveData, and the view model's lazy field calls it once, giving each view
 * model its own stream.
 */
package com.bralator.melmeno.pet_map.poi_details.base;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class PrimaryCommandsFactory extends Lambda<EventLiveData<ViewCommand.ShowTextCommand>> implements Function0<EventLiveData<ViewCommand.ShowTextCommand>> {

    public static final PrimaryCommandsFactory INSTANCE = new PrimaryCommandsFactory();

    PrimaryCommandsFactory() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ShowTextCommand> invoke() {
        return new EventLiveData<>();
    }
}
