/*
 * Creates the empty SetProgressCommand event channel behind the view model's icon field, which the
 * view model exposes through observeSuccess.
 */
package com.bralator.melmeno.missing_pet.thank_you;

import com.bralator.melmeno.social.ui.fragment.ViewCommand.SetProgressCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class IconChannelFactory extends Lambda<EventLiveData<SetProgressCommand>> implements Function0<EventLiveData<SetProgressCommand>> {
    public static final IconChannelFactory INSTANCE = new IconChannelFactory();


    IconChannelFactory() {
        // Arity 0 matches Function0, because invoke takes no arguments.
        super(0);
    }

    @Override
    public final EventLiveData<SetProgressCommand> invoke() {
        // Each call returns a new channel, so the field shares one channel only because the lazy
        // holder caches the first result.
        return new EventLiveData<>();
    }
}
