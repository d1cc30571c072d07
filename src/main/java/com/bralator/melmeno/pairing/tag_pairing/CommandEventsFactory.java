/*
 * Supplies a fresh, empty EventLiveData of scroll commands on each invoke; the view model passes
 * the shared INSTANCE to LazyKt.lazy, so one holder is made on first access.
 */
package com.bralator.melmeno.pairing.tag_pairing;

import com.bralator.melmeno.social.ui.fragment.ViewCommand.ScrollCommand;

import app.core.EventLiveData;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class CommandEventsFactory extends Lambda<EventLiveData<ScrollCommand>> implements Function0<EventLiveData<ScrollCommand>> {
    public static final CommandEventsFactory INSTANCE = new CommandEventsFactory();

    CommandEventsFactory() {
        super(0);
    }

    @Override
    public final EventLiveData<ScrollCommand> invoke() {
        return new EventLiveData<>();
    }
}
