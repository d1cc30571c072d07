/*
 * Zero-argument lambda returning a new EventLiveData of ShowListCommand; WhatHappenedViewModelImpl
 * wraps INSTANCE in LazyKt.lazy for its body-hint stream.
 */
package com.bralator.melmeno.missing_pet.create_post;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BodyHintFactory extends Lambda<EventLiveData<ViewCommand.ShowListCommand>> implements Function0<EventLiveData<ViewCommand.ShowListCommand>> {
    public static final BodyHintFactory INSTANCE = new BodyHintFactory();

    BodyHintFactory() {
        // Arity 0, matching the argument-free invoke.
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ShowListCommand> invoke() {
        return new EventLiveData<>();
    }
}
