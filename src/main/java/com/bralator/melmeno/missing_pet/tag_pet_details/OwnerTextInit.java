package com.bralator.melmeno.missing_pet.tag_pet_details;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import ry.a_2;

import sy.m_2;

/**
 * Factory for the owner text stream. It is stateless, and each invoke returns a new EventLiveData.
 */
final class OwnerTextInit extends m_2<EventLiveData<ViewCommand.ShowListCommand>> implements a_2<EventLiveData<ViewCommand.ShowListCommand>> {
    public static final OwnerTextInit INSTANCE = new OwnerTextInit();

    OwnerTextInit() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ShowListCommand> invoke() {
        return new EventLiveData<>();
    }
}
