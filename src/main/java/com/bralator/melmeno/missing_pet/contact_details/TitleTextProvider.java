/*
 * Creates, through its one shared INSTANCE, an empty EventLiveData of ShowListCommand when
 * invoked; LazyKt.lazy uses it once to build the title channel that observeAlert returns.
 */
package com.bralator.melmeno.missing_pet.contact_details;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TitleTextProvider
        extends Lambda<EventLiveData<ViewCommand.ShowListCommand>>
        implements Function0<EventLiveData<ViewCommand.ShowListCommand>> {
    public static final TitleTextProvider INSTANCE = new TitleTextProvider();

    TitleTextProvider() {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ShowListCommand> invoke() {
        return new EventLiveData<>();
    }
}
