/*
 * Creates, through its one shared INSTANCE, an empty EventLiveData of ContactInfo when invoked;
 * LazyKt.lazy uses it once to build the channel that close writes to.
 */
package com.bralator.melmeno.missing_pet.contact_details;

import contact.ContactInfo;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SubmitRequestProvider
        extends Lambda<EventLiveData<ContactInfo>>
        implements Function0<EventLiveData<ContactInfo>> {
    public static final SubmitRequestProvider INSTANCE = new SubmitRequestProvider();

    SubmitRequestProvider() {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
    }

    @Override
    public final EventLiveData<ContactInfo> invoke() {
        return new EventLiveData<>();
    }
}
