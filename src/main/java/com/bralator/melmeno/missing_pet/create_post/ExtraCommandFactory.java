/*
 * Returns a fresh EventLiveData of DismissAll on each invoke; LazyKt.lazy in
 * WhatHappenedViewModelImpl calls it once to create its dismissAllCommands stream.
 */
package com.bralator.melmeno.missing_pet.create_post;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ExtraCommandFactory extends Lambda<EventLiveData<ViewCommand.DismissAll>> implements Function0<EventLiveData<ViewCommand.DismissAll>> {
    public static final ExtraCommandFactory INSTANCE = new ExtraCommandFactory();

    ExtraCommandFactory() {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.DismissAll> invoke() {
        return new EventLiveData<>();
    }
}
