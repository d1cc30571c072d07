package com.bralator.melmeno.missing_pet.take_action;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import ry.a_2;

import sy.m_2;

/**
 * The single INSTANCE is shared, but every invoke returns a new, empty EventLiveData for
 * description commands.
 */
final class DescriptionChannelFactory extends m_2<EventLiveData<ViewCommand.ShowListCommand>> implements a_2<EventLiveData<ViewCommand.ShowListCommand>> {
    public static final  DescriptionChannelFactory INSTANCE = new DescriptionChannelFactory();

    DescriptionChannelFactory() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ShowListCommand> invoke() {
        return new EventLiveData<>();
    }
}
