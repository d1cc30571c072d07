/*
 * Builds an empty MutableLiveData for the second pet index, paired with the first index in the
 * save request and in the tag location text.
 */
package com.bralator.melmeno.activities;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class SecondIndexHolderFactory extends Lambda<MutableLiveData<Integer>>
        implements Function0<MutableLiveData<Integer>> {
    public static final SecondIndexHolderFactory INSTANCE = new SecondIndexHolderFactory();

    SecondIndexHolderFactory() {
        super(0);
    }

    @Override
    public final MutableLiveData<Integer> invoke() {
        return new MutableLiveData<>();
    }
}
