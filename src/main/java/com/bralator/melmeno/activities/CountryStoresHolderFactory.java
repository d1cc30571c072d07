/*
 * Builds an empty MutableLiveData for the view model's cache of (country name, store names) pairs,
 * which lookups scan for the first pair whose first value matches the chosen country.
 */
package com.bralator.melmeno.activities;

import androidx.lifecycle.MutableLiveData;

import kotlin.Pair;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class CountryStoresHolderFactory extends Lambda<MutableLiveData<List<Pair<String, List<String>>>>>
        implements Function0<MutableLiveData<List<Pair<String, List<String>>>>> {
    public static final CountryStoresHolderFactory INSTANCE = new CountryStoresHolderFactory();

    CountryStoresHolderFactory() {
        super(0);
    }

    @Override
    public final MutableLiveData<List<Pair<String, List<String>>>> invoke() {
        return new MutableLiveData<>();
    }
}
