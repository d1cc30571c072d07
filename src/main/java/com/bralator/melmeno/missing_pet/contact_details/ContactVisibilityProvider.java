/*
 * Creates, through its one shared INSTANCE, an empty EventLiveData of ResIdCommand when invoked;
 * LazyKt.lazy uses it once to build the channel carrying the contact section's GONE or VISIBLE
 * value.
 */
package com.bralator.melmeno.missing_pet.contact_details;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ContactVisibilityProvider
        extends Lambda<EventLiveData<ViewCommand.ResIdCommand>>
        implements Function0<EventLiveData<ViewCommand.ResIdCommand>> {
    public static final ContactVisibilityProvider INSTANCE = new ContactVisibilityProvider();

    ContactVisibilityProvider() {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ResIdCommand> invoke() {
        return new EventLiveData<>();
    }
}
