/*
 * Creates, through its one shared INSTANCE, an empty EventLiveData of SetEnabledCommand when
 * invoked; LazyKt.lazy uses it once to build the submit-enabled channel, resent after each phone
 * or email change.
 */
package com.bralator.melmeno.missing_pet.contact_details;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SubmitEnabledProvider
        extends Lambda<EventLiveData<ViewCommand.SetEnabledCommand>>
        implements Function0<EventLiveData<ViewCommand.SetEnabledCommand>> {
    public static final SubmitEnabledProvider INSTANCE = new SubmitEnabledProvider();

    SubmitEnabledProvider() {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.SetEnabledCommand> invoke() {
        return new EventLiveData<>();
    }
}
