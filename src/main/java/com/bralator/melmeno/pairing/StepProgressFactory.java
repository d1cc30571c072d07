/*
 * Zero-argument Kotlin function returning a new, empty EventLiveData of integers; the view model
 * caches one as its registration progress stream.
 */
package com.bralator.melmeno.pairing;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StepProgressFactory extends Lambda<EventLiveData<Integer>> implements Function0<EventLiveData<Integer>> {
    public static final StepProgressFactory INSTANCE = new StepProgressFactory();

    StepProgressFactory() {
        super(0);
    }

    @Override
    public final EventLiveData<Integer> invoke() {
        return new EventLiveData<>();
    }
}
