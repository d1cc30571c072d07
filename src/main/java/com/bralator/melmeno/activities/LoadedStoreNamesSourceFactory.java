/*
 * Builds an empty EventLiveData of name lists; the view model's showStores posts the result of the
 * country request there, read via liveLoadedStoreNames.
 */
package com.bralator.melmeno.activities;

import app.core.EventLiveData;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class LoadedStoreNamesSourceFactory extends Lambda<EventLiveData<List<String>>>
        implements Function0<EventLiveData<List<String>>> {
    public static final LoadedStoreNamesSourceFactory INSTANCE = new LoadedStoreNamesSourceFactory();

    LoadedStoreNamesSourceFactory() {
        super(0);
    }

    @Override
    public final EventLiveData<List<String>> invoke() {
        return new EventLiveData<>();
    }
}
