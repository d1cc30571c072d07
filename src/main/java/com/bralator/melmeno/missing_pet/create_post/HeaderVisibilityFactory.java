/*
 * Zero-argument lambda building an empty EventLiveData of ResIdCommand; WhatHappenedViewModelImpl
 * wraps INSTANCE in LazyKt.lazy for the header-visibility stream that onViewCreated posts to.
 */
package com.bralator.melmeno.missing_pet.create_post;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class HeaderVisibilityFactory extends Lambda<EventLiveData<ViewCommand.ResIdCommand>> implements Function0<EventLiveData<ViewCommand.ResIdCommand>> {
    public static final HeaderVisibilityFactory INSTANCE = new HeaderVisibilityFactory();

    HeaderVisibilityFactory() {
        // Arity 0, matching the argument-free invoke.
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ResIdCommand> invoke() {
        return new EventLiveData<>();
    }
}
