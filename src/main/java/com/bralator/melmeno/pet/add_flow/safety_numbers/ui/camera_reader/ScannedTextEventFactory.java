/*
 * Supplies the event stream that carries scanned text to the view, through a single INSTANCE. The
 * view model's lazy holder calls invoke on first use only.
 */
package com.bralator.melmeno.pet.add_flow.safety_numbers.ui.camera_reader;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Creates the stream that receives each accepted, whitespace-free text. It is exposed as
 * getScannedTextCommands.
 */
final class ScannedTextEventFactory extends Lambda<EventLiveData<ViewCommand.ShowTextCommand>>
        implements Function0<EventLiveData<ViewCommand.ShowTextCommand>> {
    public static final ScannedTextEventFactory INSTANCE = new ScannedTextEventFactory();

    ScannedTextEventFactory() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ShowTextCommand> invoke() {
        // The stream has no initial value, so the first ShowTextCommand appears only once
        // onTextRecognized accepts text of 15 or fewer non-whitespace characters.
        return new EventLiveData<>();
    }
}
