package com.bralator.melmeno.pet.add_flow.safety_numbers.ui.camera_reader;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the enabled-state stream. onTextRecognized emits false for over-long input and true for every
 * accepted input.
 */
final class ScanStateEventFactory extends Lambda<EventLiveData<ViewCommand.SetEnabledCommand>>
        implements Function0<EventLiveData<ViewCommand.SetEnabledCommand>> {
    public static final ScanStateEventFactory INSTANCE = new ScanStateEventFactory();

    ScanStateEventFactory() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.SetEnabledCommand> invoke() {
        return new EventLiveData<>();
    }
}
