package com.bralator.melmeno.pet.add_flow.safety_numbers.ui.camera_reader;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Creates the stream for the error, idle or success icon chosen in onTextRecognized. It is exposed as
 * getScannerStateIconCommands.
 */
final class ScanIconEventFactory extends Lambda<EventLiveData<ViewCommand.SetProgressCommand>>
        implements Function0<EventLiveData<ViewCommand.SetProgressCommand>> {
    public static final ScanIconEventFactory INSTANCE = new ScanIconEventFactory();

    ScanIconEventFactory() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.SetProgressCommand> invoke() {
        return new EventLiveData<>();
    }
}
