/*
 * Supplies a new, empty EventLiveData for DismissAll commands on each invocation.
 * FirmwareUpdateViewModel hands the single INSTANCE to Kotlin lazy, so the dialog-command stream
 * is created once, on first access.
 */
package com.bralator.melmeno.bluetooth.beacon.firmware.ui;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class DialogCommandsFactory extends Lambda<EventLiveData<ViewCommand.DismissAll>> implements Function0<EventLiveData<ViewCommand.DismissAll>> {
    public static final DialogCommandsFactory INSTANCE = new DialogCommandsFactory();

    DialogCommandsFactory() {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.DismissAll> invoke() {
        return new EventLiveData<>();
    }
}
