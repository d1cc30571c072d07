/*
 * Creates an empty EventLiveData for resource-id commands, which the view model uses to carry a
 * View visibility constant; a lazy delegate builds this visibility channel from INSTANCE on first
 * access.
 */
package com.bralator.melmeno.missing_pet.take_action;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class VisibilityChannelFactory extends Lambda<EventLiveData<ViewCommand.ResIdCommand>> implements Function0<EventLiveData<ViewCommand.ResIdCommand>> {
    public static final  VisibilityChannelFactory INSTANCE = new VisibilityChannelFactory();

    VisibilityChannelFactory() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ResIdCommand> invoke() {
        // A new channel per call; the lazy delegate keeps only the first.
        return new EventLiveData<>();
    }
}
