/*
 * Supplies a new EventLiveData of ViewIdRef on invoke; WhatHappenedViewModelImpl builds its
 * add-photo menu stream from INSTANCE through LazyKt.lazy.
 */
package com.bralator.melmeno.missing_pet.create_post;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MenuCommandFactory extends Lambda<EventLiveData<ViewCommand.ViewIdRef>> implements Function0<EventLiveData<ViewCommand.ViewIdRef>> {
    public static final MenuCommandFactory INSTANCE = new MenuCommandFactory();

    MenuCommandFactory() {
        // Arity 0 matches Function0, which takes nothing.
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ViewIdRef> invoke() {
        return new EventLiveData<>();
    }
}
