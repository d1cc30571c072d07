/*
 * Zero-argument lambda returning an empty EventLiveData of ResIdCommand; WhatHappenedViewModelImpl
 * passes INSTANCE to LazyKt.lazy for its photo-visibility stream.
 */
package com.bralator.melmeno.missing_pet.create_post;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PhotoVisibilityFactory extends Lambda<EventLiveData<ViewCommand.ResIdCommand>> implements Function0<EventLiveData<ViewCommand.ResIdCommand>> {
    public static final PhotoVisibilityFactory INSTANCE = new PhotoVisibilityFactory();

    PhotoVisibilityFactory() {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ResIdCommand> invoke() {
        return new EventLiveData<>();
    }
}
