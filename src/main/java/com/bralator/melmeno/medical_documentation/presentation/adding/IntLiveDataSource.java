/*
 * Offers a shared stateless INSTANCE of a zero-argument function producing a fresh MutableLiveData
 * of Integer per invoke.
 */
package com.bralator.melmeno.medical_documentation.presentation.adding;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class IntLiveDataSource extends Lambda<MutableLiveData<Integer>> implements Function0<MutableLiveData<Integer>> {
    public static final IntLiveDataSource INSTANCE = new IntLiveDataSource();

    IntLiveDataSource() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final MutableLiveData<Integer> invoke() {
        // Starts with no value, so getValue returns null, not 0, until a value is set or posted.
        return new MutableLiveData<>();
    }
}
