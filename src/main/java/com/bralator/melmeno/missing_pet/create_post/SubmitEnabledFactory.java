/*
 * Supplies a fresh EventLiveData of SetEnabledCommand on each invoke; WhatHappenedViewModelImpl
 * builds from it, via LazyKt.lazy, the stream that updateSaveEnabled posts the save-button state
 * on.
 */
package com.bralator.melmeno.missing_pet.create_post;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SubmitEnabledFactory extends Lambda<EventLiveData<ViewCommand.SetEnabledCommand>> implements Function0<EventLiveData<ViewCommand.SetEnabledCommand>> {
    public static final SubmitEnabledFactory INSTANCE = new SubmitEnabledFactory();

    SubmitEnabledFactory() {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.SetEnabledCommand> invoke() {
        return new EventLiveData<>();
    }
}
