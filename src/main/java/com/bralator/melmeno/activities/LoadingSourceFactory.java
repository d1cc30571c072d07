/*
 * Builds an empty Boolean EventLiveData for the view model's loading source, posted false before a
 * store request and true once stores are appended.
 */
package com.bralator.melmeno.activities;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class LoadingSourceFactory extends Lambda<EventLiveData<Boolean>>
        implements Function0<EventLiveData<Boolean>> {
    public static final LoadingSourceFactory INSTANCE = new LoadingSourceFactory();

    LoadingSourceFactory() {
        super(0);
    }

    @Override
    public final EventLiveData<Boolean> invoke() {
        return new EventLiveData<>();
    }
}
