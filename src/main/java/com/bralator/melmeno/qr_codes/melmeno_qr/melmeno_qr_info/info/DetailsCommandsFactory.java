/*
 * Shared zero-argument function that builds a new EventLiveData for show-list commands on each
 * call; the info view model creates its details stream through it lazily.
 */
package com.bralator.melmeno.qr_codes.melmeno_qr.melmeno_qr_info.info;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class DetailsCommandsFactory extends Lambda<EventLiveData<ViewCommand.ShowListCommand>> implements Function0<EventLiveData<ViewCommand.ShowListCommand>> {
    public static final DetailsCommandsFactory INSTANCE = new DetailsCommandsFactory();

    DetailsCommandsFactory() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ShowListCommand> invoke() {
        return new EventLiveData<>();
    }
}
