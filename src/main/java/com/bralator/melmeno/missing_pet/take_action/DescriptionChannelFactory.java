/*
 * Creates an empty EventLiveData for list-style view commands; the view model passes INSTANCE to a
 * lazy delegate, which builds its description channel on first access.
 */
package com.bralator.melmeno.missing_pet.take_action;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class DescriptionChannelFactory extends Lambda<EventLiveData<ViewCommand.ShowListCommand>> implements Function0<EventLiveData<ViewCommand.ShowListCommand>> {
    public static final  DescriptionChannelFactory INSTANCE = new DescriptionChannelFactory();

    DescriptionChannelFactory() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ShowListCommand> invoke() {
        // Each call yields a new channel; only the lazy delegate's cached first result makes it
        // shared.
        return new EventLiveData<>();
    }
}
