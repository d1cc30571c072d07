/*
 * Builds a new EventLiveData for registration errors on each invoke; the view model wraps INSTANCE
 * in a kotlin lazy, so a single holder is created on first use and then reused.
 */
package com.bralator.melmeno.pairing.tag_pairing;

import com.bralator.melmeno.pairing.tag_pairing.BeaconRegistrator.RegistrationError;

import app.core.EventLiveData;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class ErrorEventsFactory extends Lambda<EventLiveData<RegistrationError>> implements Function0<EventLiveData<RegistrationError>> {
    public static final ErrorEventsFactory INSTANCE = new ErrorEventsFactory();

    ErrorEventsFactory() {
        super(0);
    }

    @Override
    public final EventLiveData<RegistrationError> invoke() {
        return new EventLiveData<>();
    }
}
