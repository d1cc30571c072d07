/*
 * Supplies one shared zero-argument function that builds a new, empty EventLiveData for
 * set-progress commands on each call, so every host view model's lazy back-icon stream is its own.
 */
package com.bralator.melmeno.qr_codes.melmeno_qr.melmeno_qr_info.host;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class BackIconCommandsFactory extends Lambda<EventLiveData<ViewCommand.SetProgressCommand>> implements Function0<EventLiveData<ViewCommand.SetProgressCommand>> {
    public static final BackIconCommandsFactory INSTANCE = new BackIconCommandsFactory();

    BackIconCommandsFactory() {
        // Arity zero matches Function0, which takes no arguments.
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.SetProgressCommand> invoke() {
        return new EventLiveData<>();
    }
}
