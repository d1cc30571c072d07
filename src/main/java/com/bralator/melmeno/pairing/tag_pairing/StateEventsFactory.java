/*
 * Returns a new EventLiveData of registration process states per invoke; the zero given to the
 * Lambda constructor is the function's arity, and the view model lazily wraps INSTANCE so one
 * holder is kept.
 */
package com.bralator.melmeno.pairing.tag_pairing;

import com.bralator.melmeno.pairing.tag_pairing.BeaconRegistrator.RegistrationProcessState;

import app.core.EventLiveData;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class StateEventsFactory extends Lambda<EventLiveData<RegistrationProcessState>> implements Function0<EventLiveData<RegistrationProcessState>> {
    public static final StateEventsFactory INSTANCE = new StateEventsFactory();

    StateEventsFactory() {
        super(0);
    }

    @Override
    public final EventLiveData<RegistrationProcessState> invoke() {
        return new EventLiveData<>();
    }
}
