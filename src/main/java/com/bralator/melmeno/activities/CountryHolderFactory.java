/*
 * Builds an empty MutableLiveData holding the name of the currently chosen country, created once
 * through lazy in the view model.
 */
package com.bralator.melmeno.activities;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class CountryHolderFactory extends Lambda<MutableLiveData<String>>
        implements Function0<MutableLiveData<String>> {
    public static final CountryHolderFactory INSTANCE = new CountryHolderFactory();

    CountryHolderFactory() {
        super(0);
    }

    @Override
    public final MutableLiveData<String> invoke() {
        return new MutableLiveData<>();
    }
}
