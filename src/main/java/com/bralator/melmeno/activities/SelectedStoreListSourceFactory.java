/*
 * Builds an empty EventLiveData of store name lists that the view model fills with the stores of
 * whichever country is currently selected.
 */
package com.bralator.melmeno.activities;

import app.core.EventLiveData;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class SelectedStoreListSourceFactory extends Lambda<EventLiveData<List<String>>>
        implements Function0<EventLiveData<List<String>>> {
    public static final SelectedStoreListSourceFactory INSTANCE = new SelectedStoreListSourceFactory();

    SelectedStoreListSourceFactory() {
        super(0);
    }

    @Override
    public final EventLiveData<List<String>> invoke() {
        return new EventLiveData<>();
    }
}
