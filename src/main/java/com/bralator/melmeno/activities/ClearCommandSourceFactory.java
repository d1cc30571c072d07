/*
 * Builds an empty EventLiveData of DismissAll commands; the view model posts the single DismissAll
 * instance there whenever a country change clears the chosen store.
 */
package com.bralator.melmeno.activities;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ClearCommandSourceFactory extends Lambda<EventLiveData<ViewCommand.DismissAll>>
        implements Function0<EventLiveData<ViewCommand.DismissAll>> {
    public static final ClearCommandSourceFactory INSTANCE = new ClearCommandSourceFactory();

    ClearCommandSourceFactory() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.DismissAll> invoke() {
        return new EventLiveData<>();
    }
}
