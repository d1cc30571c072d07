/*
 * Builds an empty EventLiveData of show-list commands for the view model's title, which onStart
 * fills with one of two string resources and an empty list.
 */
package com.bralator.melmeno.activities;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class TitleCommandSourceFactory extends Lambda<EventLiveData<ViewCommand.ShowListCommand>>
        implements Function0<EventLiveData<ViewCommand.ShowListCommand>> {
    public static final TitleCommandSourceFactory INSTANCE = new TitleCommandSourceFactory();

    TitleCommandSourceFactory() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ShowListCommand> invoke() {
        return new EventLiveData<>();
    }
}
