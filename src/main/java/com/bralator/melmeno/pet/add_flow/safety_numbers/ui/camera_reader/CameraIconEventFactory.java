package com.bralator.melmeno.pet.add_flow.safety_numbers.ui.camera_reader;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the camera icon stream fed by toggleCamera. The lazy holder calls it once, so all
 * observers share it.
 */
final class CameraIconEventFactory extends Lambda<EventLiveData<ViewCommand.SetProgressCommand>>
        implements Function0<EventLiveData<ViewCommand.SetProgressCommand>> {
    public static final CameraIconEventFactory INSTANCE = new CameraIconEventFactory();

    CameraIconEventFactory() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.SetProgressCommand> invoke() {
        return new EventLiveData<>();
    }
}
