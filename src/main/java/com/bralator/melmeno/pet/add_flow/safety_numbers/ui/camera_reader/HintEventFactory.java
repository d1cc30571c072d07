package com.bralator.melmeno.pet.add_flow.safety_numbers.ui.camera_reader;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Creates the hint stream, which onViewReady fills right after the title. It is exposed as
 * getHintCommands.
 */
final class HintEventFactory extends Lambda<EventLiveData<ViewCommand.ShowListCommand>>
        implements Function0<EventLiveData<ViewCommand.ShowListCommand>> {
    public static final HintEventFactory INSTANCE = new HintEventFactory();

    HintEventFactory() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ShowListCommand> invoke() {
        return new EventLiveData<>();
    }
}
