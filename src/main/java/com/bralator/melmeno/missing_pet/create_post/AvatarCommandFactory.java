/*
 * Zero-argument Kotlin lambda that returns a new, empty EventLiveData of ImageLoadCommand;
 * WhatHappenedViewModelImpl hands INSTANCE to LazyKt.lazy to build its avatar-image stream.
 */
package com.bralator.melmeno.missing_pet.create_post;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AvatarCommandFactory extends Lambda<EventLiveData<ViewCommand.ImageLoadCommand>> implements Function0<EventLiveData<ViewCommand.ImageLoadCommand>> {
    public static final AvatarCommandFactory INSTANCE = new AvatarCommandFactory();

    AvatarCommandFactory() {
        // Arity 0 matches Function0, whose invoke takes nothing.
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ImageLoadCommand> invoke() {
        return new EventLiveData<>();
    }
}
