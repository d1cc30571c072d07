/*
 * Creates a new EventLiveData carrying arrays of permission names on each invoke; the view model
 * lazily wraps INSTANCE so the holder exists only once needed.
 */
package com.bralator.melmeno.pairing.tag_pairing;

import app.core.EventLiveData;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class PermissionEventsFactory extends Lambda<EventLiveData<String[]>> implements Function0<EventLiveData<String[]>> {
    public static final PermissionEventsFactory INSTANCE = new PermissionEventsFactory();

    PermissionEventsFactory() {
        super(0);
    }

    @Override
    public final EventLiveData<String[]> invoke() {
        return new EventLiveData<>();
    }
}
