/*
 * A shared, zero-argument function object that builds a fresh, empty EventLiveData for
 * list-display commands; the view model passes it to LazyKt.lazy to create its body-text command
 * stream on first access.
 */
package com.bralator.melmeno.pet.add_flow.safety_numbers;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class BodyCommandSource extends Lambda<EventLiveData<ViewCommand.ShowListCommand>>
        implements Function0<EventLiveData<ViewCommand.ShowListCommand>> {
    public static final BodyCommandSource INSTANCE = new BodyCommandSource();

    BodyCommandSource() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ShowListCommand> invoke() {
        return new EventLiveData();
    }
}
