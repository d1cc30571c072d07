/*
 * Supplies the event stream behind the restart-camera commands through its single INSTANCE. The
 * view model wraps INSTANCE in a lazy holder, so invoke runs once per view model.
 */
package com.bralator.melmeno.pet.add_flow.safety_numbers.ui.camera_reader;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Creates the stream toggleCamera emits to when the camera was active. getRestartCameraCommands exposes it.
 */
final class CameraOpenEventFactory extends Lambda<EventLiveData<ViewCommand.DismissAll>>
        implements Function0<EventLiveData<ViewCommand.DismissAll>> {
    public static final CameraOpenEventFactory INSTANCE = new CameraOpenEventFactory();

    CameraOpenEventFactory() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.DismissAll> invoke() {
        // The stream starts with no value, so observers receive nothing until toggleCamera runs
        // while the camera flag is TRUE.
        return new EventLiveData<>();
    }
}
