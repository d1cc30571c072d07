/*
 * Provides a single shared factory that returns a new, empty MutableLiveData of Long on each
 * invoke. SectionsViewModel passes it to Kotlin's lazy so the holder is created on first use.
 */
package com.bralator.melmeno.zendesk.ui.sections;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class LongLiveDataFactory extends Lambda<MutableLiveData<Long>> implements Function0<MutableLiveData<Long>> {
    public static final LongLiveDataFactory INSTANCE;

    LongLiveDataFactory() {
        // Arity 0 tells the Kotlin Lambda base class that invoke takes no arguments.
        super(0);
    }


    @Override
    public final MutableLiveData<Long> invoke() {
        return new MutableLiveData<>();
    }

    static {
        LongLiveDataFactory longLiveDataFactory = new LongLiveDataFactory();
        INSTANCE = longLiveDataFactory;
    }

}
