/*
 * A shared, zero-argument function object that builds a fresh, empty EventLiveData of
 * SafetyNumberData; the view model posts both entered numbers through it when it cannot save them.
 */
package com.bralator.melmeno.pet.add_flow.safety_numbers;

import app.core.EventLiveData;

import app.safety.model.SafetyNumberData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class MismatchEventSource extends Lambda<EventLiveData<SafetyNumberData>>
        implements Function0<EventLiveData<SafetyNumberData>> {
    public static final MismatchEventSource INSTANCE = new MismatchEventSource();

    MismatchEventSource() {
        super(0);
    }

    @Override
    public final EventLiveData<SafetyNumberData> invoke() {
        return new EventLiveData();
    }
}
