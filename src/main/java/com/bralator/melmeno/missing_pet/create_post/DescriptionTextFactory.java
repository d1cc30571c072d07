/*
 * Builds an empty EventLiveData of ShowTextCommand on each invoke; WhatHappenedViewModelImpl gives
 * INSTANCE to LazyKt.lazy to create the stream that carries its pet-name text.
 */
package com.bralator.melmeno.missing_pet.create_post;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DescriptionTextFactory extends Lambda<EventLiveData<ViewCommand.ShowTextCommand>> implements Function0<EventLiveData<ViewCommand.ShowTextCommand>> {
    public static final DescriptionTextFactory INSTANCE = new DescriptionTextFactory();

    DescriptionTextFactory() {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ShowTextCommand> invoke() {
        return new EventLiveData<>();
    }
}
