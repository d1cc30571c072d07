/*
 * Builds an empty MutableLiveData for the first pet index, which setPetIndices fills and
 * savePetStore and handleActivityResult read.
 */
package com.bralator.melmeno.activities;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class FirstIndexHolderFactory extends Lambda<MutableLiveData<Integer>>
        implements Function0<MutableLiveData<Integer>> {
    public static final FirstIndexHolderFactory INSTANCE = new FirstIndexHolderFactory();

    FirstIndexHolderFactory() {
        super(0);
    }

    @Override
    public final MutableLiveData<Integer> invoke() {
        return new MutableLiveData<>();
    }
}
