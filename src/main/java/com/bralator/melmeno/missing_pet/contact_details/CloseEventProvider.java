/*
 * Creates, through its one shared INSTANCE, an empty EventLiveData of DismissAll when invoked;
 * LazyKt.lazy uses it once to build the view model's close channel.
 */
package com.bralator.melmeno.missing_pet.contact_details;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CloseEventProvider
        extends Lambda<EventLiveData<ViewCommand.DismissAll>>
        implements Function0<EventLiveData<ViewCommand.DismissAll>> {
    public static final CloseEventProvider INSTANCE = new CloseEventProvider();

    CloseEventProvider() {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.DismissAll> invoke() {
        return new EventLiveData<>();
    }
}
