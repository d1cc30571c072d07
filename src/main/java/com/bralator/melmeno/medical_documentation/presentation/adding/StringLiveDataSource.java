/*
 * Gives a shared stateless INSTANCE of a zero-argument Kotlin function that returns a new
 * MutableLiveData of String on each invoke.
 */
package com.bralator.melmeno.medical_documentation.presentation.adding;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class StringLiveDataSource extends Lambda<MutableLiveData<String>> implements Function0<MutableLiveData<String>> {
    public static final StringLiveDataSource INSTANCE = new StringLiveDataSource();

    StringLiveDataSource() {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final MutableLiveData<String> invoke() {
        // Starts with no value, so getValue returns null, not an empty string, until one is set.
        return new MutableLiveData<>();
    }
}
