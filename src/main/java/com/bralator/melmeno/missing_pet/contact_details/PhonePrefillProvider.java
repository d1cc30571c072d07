/*
 * Creates, through its one shared INSTANCE, an empty EventLiveData of ShowTextCommand when
 * invoked; LazyKt.lazy uses it once to build the channel carrying the phone prefilled for
 * logged-in users.
 */
package com.bralator.melmeno.missing_pet.contact_details;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PhonePrefillProvider
        extends Lambda<EventLiveData<ViewCommand.ShowTextCommand>>
        implements Function0<EventLiveData<ViewCommand.ShowTextCommand>> {
    public static final PhonePrefillProvider INSTANCE = new PhonePrefillProvider();

    PhonePrefillProvider() {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ShowTextCommand> invoke() {
        return new EventLiveData<>();
    }
}
