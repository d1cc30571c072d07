/*
 * Supplies a fresh EventLiveData of SetProgressCommand each time invoke runs; LazyKt.lazy calls it
 * once to create the avatar-icon stream in WhatHappenedViewModelImpl.
 */
package com.bralator.melmeno.missing_pet.create_post;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AvatarIconFactory extends Lambda<EventLiveData<ViewCommand.SetProgressCommand>> implements Function0<EventLiveData<ViewCommand.SetProgressCommand>> {
    public static final AvatarIconFactory INSTANCE = new AvatarIconFactory();

    AvatarIconFactory() {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.SetProgressCommand> invoke() {
        return new EventLiveData<>();
    }
}
