/*
 * Builds an empty MutableLiveData for the chosen store name, which the view model resets to null
 * whenever the country changes.
 */
package com.bralator.melmeno.activities;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class StoreHolderFactory extends Lambda<MutableLiveData<String>>
        implements Function0<MutableLiveData<String>> {
    public static final StoreHolderFactory INSTANCE = new StoreHolderFactory();

    StoreHolderFactory() {
        super(0);
    }

    @Override
    public final MutableLiveData<String> invoke() {
        return new MutableLiveData<>();
    }
}
