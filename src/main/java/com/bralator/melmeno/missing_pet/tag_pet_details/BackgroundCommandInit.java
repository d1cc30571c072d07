/*
 * Builds a fresh, empty EventLiveData of SetProgressCommand each time invoke runs. The view model
 * hands the shared INSTANCE to LazyKt.lazy, so backgroundCommand's stream is created once, on
 * first use.
 */
package com.bralator.melmeno.missing_pet.tag_pet_details;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class BackgroundCommandInit extends Lambda<EventLiveData<ViewCommand.SetProgressCommand>> implements Function0<EventLiveData<ViewCommand.SetProgressCommand>> {
    public static final BackgroundCommandInit INSTANCE = new BackgroundCommandInit();

    BackgroundCommandInit() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.SetProgressCommand> invoke() {
        return new EventLiveData<>();
    }
}
