/*
 * Creates, through its one shared INSTANCE, an empty EventLiveData of Integer color resource ids
 * when invoked; LazyKt.lazy uses it once for the phone text color channel.
 */
package com.bralator.melmeno.missing_pet.contact_details;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PhoneTextColorProvider extends Lambda<EventLiveData<Integer>>
        implements Function0<EventLiveData<Integer>> {
    public static final PhoneTextColorProvider INSTANCE = new PhoneTextColorProvider();

    PhoneTextColorProvider() {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override
    public final EventLiveData<Integer> invoke() {
        return new EventLiveData<>();
    }
}
