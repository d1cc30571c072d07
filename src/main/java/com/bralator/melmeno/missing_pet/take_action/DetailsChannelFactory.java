/*
 * Creates an empty EventLiveData carrying pet details; the view model passes INSTANCE to a lazy
 * delegate, which builds its details channel on first access.
 */
package com.bralator.melmeno.missing_pet.take_action;

import com.bralator.melmeno.lost.data.UnRalbeViaDetails;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class DetailsChannelFactory extends Lambda<EventLiveData<UnRalbeViaDetails>> implements Function0<EventLiveData<UnRalbeViaDetails>> {
    public static final  DetailsChannelFactory INSTANCE = new DetailsChannelFactory();

    DetailsChannelFactory() {
        super(0);
    }

    @Override
    public final EventLiveData<UnRalbeViaDetails> invoke() {
        // A new channel per call; the lazy delegate keeps only the first one.
        return new EventLiveData<>();
    }
}
