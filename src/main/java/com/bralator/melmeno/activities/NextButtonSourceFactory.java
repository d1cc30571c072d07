/*
 * Builds an empty EventLiveData of SetEnabledCommand values; updateNextButton in the view model
 * posts one each time the country or store choice changes.
 */
package com.bralator.melmeno.activities;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class NextButtonSourceFactory extends Lambda<EventLiveData<ViewCommand.SetEnabledCommand>>
        implements Function0<EventLiveData<ViewCommand.SetEnabledCommand>> {
    public static final NextButtonSourceFactory INSTANCE = new NextButtonSourceFactory();

    NextButtonSourceFactory() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.SetEnabledCommand> invoke() {
        return new EventLiveData<>();
    }
}
