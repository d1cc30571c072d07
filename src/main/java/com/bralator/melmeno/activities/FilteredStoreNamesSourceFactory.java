/*
 * Builds an empty EventLiveData of store name lists; pickStoreClicked posts the chosen country's
 * cached stores there for liveFilteredStoreNames.
 */
package com.bralator.melmeno.activities;

import app.core.EventLiveData;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class FilteredStoreNamesSourceFactory extends Lambda<EventLiveData<List<String>>>
        implements Function0<EventLiveData<List<String>>> {
    public static final FilteredStoreNamesSourceFactory INSTANCE = new FilteredStoreNamesSourceFactory();

    FilteredStoreNamesSourceFactory() {
        super(0);
    }

    @Override
    public final EventLiveData<List<String>> invoke() {
        return new EventLiveData<>();
    }
}
