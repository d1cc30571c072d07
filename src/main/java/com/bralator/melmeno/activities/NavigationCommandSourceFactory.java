/*
 * Builds an empty EventLiveData of show-text commands; the view model posts the chosen store name
 * there, or the fixed fallback text after a network failure.
 */
package com.bralator.melmeno.activities;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class NavigationCommandSourceFactory extends Lambda<EventLiveData<ViewCommand.ShowTextCommand>>
        implements Function0<EventLiveData<ViewCommand.ShowTextCommand>> {
    public static final NavigationCommandSourceFactory INSTANCE = new NavigationCommandSourceFactory();

    NavigationCommandSourceFactory() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ShowTextCommand> invoke() {
        return new EventLiveData<>();
    }
}
