package com.bralator.melmeno.missing_pet.tag_pet_details;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import ry.a_2;

import sy.m_2;

/**
 * Factory for the card background stream. It is stateless, and each invoke returns a new
 * EventLiveData.
 */
final class BackgroundCommandInit extends m_2<EventLiveData<ViewCommand.SetProgressCommand>> implements a_2<EventLiveData<ViewCommand.SetProgressCommand>> {
    public static final BackgroundCommandInit INSTANCE = new BackgroundCommandInit();

    BackgroundCommandInit() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.SetProgressCommand> invoke() {
        return new EventLiveData<>();
    }
}
