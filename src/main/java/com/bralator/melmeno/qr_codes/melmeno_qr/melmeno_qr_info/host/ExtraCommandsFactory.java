/*
 * Shared zero-argument function that creates a new empty EventLiveData of DismissAll each time it
 * is invoked; the host view model passes it to a lazy delegate.
 */
package com.bralator.melmeno.qr_codes.melmeno_qr.melmeno_qr_info.host;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ExtraCommandsFactory extends Lambda<EventLiveData<ViewCommand.DismissAll>> implements Function0<EventLiveData<ViewCommand.DismissAll>> {
    public static final ExtraCommandsFactory INSTANCE = new ExtraCommandsFactory();

    ExtraCommandsFactory() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.DismissAll> invoke() {
        return new EventLiveData<>();
    }
}
