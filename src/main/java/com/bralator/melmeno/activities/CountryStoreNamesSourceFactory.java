/*
 * Builds an empty EventLiveData of name lists; the view model's showCountries reposts the cached
 * country name list through it, exposed by liveCountryList.
 */
package com.bralator.melmeno.activities;

import app.core.EventLiveData;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class CountryStoreNamesSourceFactory extends Lambda<EventLiveData<List<String>>>
        implements Function0<EventLiveData<List<String>>> {
    public static final CountryStoreNamesSourceFactory INSTANCE = new CountryStoreNamesSourceFactory();

    CountryStoreNamesSourceFactory() {
        super(0);
    }

    @Override
    public final EventLiveData<List<String>> invoke() {
        return new EventLiveData<>();
    }
}
