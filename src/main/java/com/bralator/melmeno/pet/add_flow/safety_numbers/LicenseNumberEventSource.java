/*
 * A shared, zero-argument function object that builds a fresh, empty EventLiveData of
 * SafetyNumber; the view model lazily turns it into the stream that reports license number changes
 * to the view.
 */
package com.bralator.melmeno.pet.add_flow.safety_numbers;

import app.core.EventLiveData;

import app.safety.model.SafetyNumber;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class LicenseNumberEventSource extends Lambda<EventLiveData<SafetyNumber>>
        implements Function0<EventLiveData<SafetyNumber>> {
    public static final LicenseNumberEventSource INSTANCE = new LicenseNumberEventSource();

    LicenseNumberEventSource() {
        super(0);
    }

    @Override
    public final EventLiveData<SafetyNumber> invoke() {
        return new EventLiveData();
    }
}
