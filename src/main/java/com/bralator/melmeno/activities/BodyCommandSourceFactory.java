/*
 * Builds an empty EventLiveData of show-list commands; SelectStoreViewModelImpl hands INSTANCE to
 * lazy, so its body-text source is created once, on first access.
 */
package com.bralator.melmeno.activities;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class BodyCommandSourceFactory extends Lambda<EventLiveData<ViewCommand.ShowListCommand>>
        implements Function0<EventLiveData<ViewCommand.ShowListCommand>> {
    public static final BodyCommandSourceFactory INSTANCE = new BodyCommandSourceFactory();

    BodyCommandSourceFactory() {
        // Zero is the arity, since invoke takes no arguments.
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ShowListCommand> invoke() {
        return new EventLiveData<>();
    }
}
