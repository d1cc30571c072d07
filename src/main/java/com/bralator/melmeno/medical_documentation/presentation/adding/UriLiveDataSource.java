/*
 * Exposes a shared stateless INSTANCE of a zero-argument Kotlin function that creates a new
 * MutableLiveData of android.net.Uri on every invoke.
 */
package com.bralator.melmeno.medical_documentation.presentation.adding;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class UriLiveDataSource extends Lambda<MutableLiveData<Uri>> implements Function0<MutableLiveData<Uri>> {
    public static final UriLiveDataSource INSTANCE = new UriLiveDataSource();

    UriLiveDataSource() {
        // Arity 0 lines up with Function0's no-argument invoke.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final MutableLiveData<Uri> invoke() {
        // Starts empty, so getValue returns null until a Uri is set or posted.
        return new MutableLiveData<>();
    }
}
