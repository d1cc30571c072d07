/*
 * Creates the empty ResIdCommand event channel behind the view model's primary-visibility field,
 * which the view model exposes through observeNavigateHome.
 */
package com.bralator.melmeno.missing_pet.thank_you;

import com.bralator.melmeno.social.ui.fragment.ViewCommand.ResIdCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class PrimaryChannelFactory extends Lambda<EventLiveData<ResIdCommand>> implements Function0<EventLiveData<ResIdCommand>> {
    public static final PrimaryChannelFactory INSTANCE = new PrimaryChannelFactory();


    PrimaryChannelFactory() {
        // Arity 0 matches Function0, because invoke takes no arguments.
        super(0);
    }

    @Override
    public final EventLiveData<ResIdCommand> invoke() {
        // Each call returns a new channel, so the field shares one channel only because the lazy
        // holder caches the first result.
        return new EventLiveData<>();
    }
}
