/*
 * Builds a new, empty EventLiveData on each invoke, and the view model passes the shared instance
 * to LazyKt.lazy so its command stream is created on first use.
 */
package com.bralator.melmeno.permissions.permission_center;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class CommandEventFactory extends Lambda<EventLiveData<ViewCommand.DismissAll>>
        implements Function0<EventLiveData<ViewCommand.DismissAll>> {
    public static final CommandEventFactory instance = new CommandEventFactory();

    CommandEventFactory() {
        // The 0 is the arity, matching the no-argument invoke.
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.DismissAll> invoke() {
        return new EventLiveData<>();
    }
}
