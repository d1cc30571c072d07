/*
 * Builds an empty MutableLiveData for the country name list; the view model fills it from the
 * country request and indexes into it in onCountrySelected.
 */
package com.bralator.melmeno.activities;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class CountryListHolderFactory extends Lambda<MutableLiveData<List<String>>>
        implements Function0<MutableLiveData<List<String>>> {
    public static final CountryListHolderFactory INSTANCE = new CountryListHolderFactory();

    CountryListHolderFactory() {
        super(0);
    }

    @Override
    public final MutableLiveData<List<String>> invoke() {
        return new MutableLiveData<>();
    }
}
