/*
 * Zero-argument lambda returning a new EventLiveData of ResIdCommand; WhatHappenedViewModelImpl
 * passes INSTANCE to LazyKt.lazy for its empty-state visibility stream.
 */
package com.bralator.melmeno.missing_pet.create_post;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EmptyStateVisibilityFactory extends Lambda<EventLiveData<ViewCommand.ResIdCommand>> implements Function0<EventLiveData<ViewCommand.ResIdCommand>> {
    public static final EmptyStateVisibilityFactory INSTANCE = new EmptyStateVisibilityFactory();

    EmptyStateVisibilityFactory() {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ResIdCommand> invoke() {
        return new EventLiveData<>();
    }
}
