package com.bralator.melmeno.pet.add_flow.safety_numbers.ui.camera_reader;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Creates the stream toggleCamera emits to when the camera was not active, including when no value
 * is set.
 */
final class CameraCloseEventFactory extends Lambda<EventLiveData<ViewCommand.DismissAll>>
        implements Function0<EventLiveData<ViewCommand.DismissAll>> {
    public static final CameraCloseEventFactory INSTANCE = new CameraCloseEventFactory();

    CameraCloseEventFactory() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.DismissAll> invoke() {
        return new EventLiveData<>();
    }
}
