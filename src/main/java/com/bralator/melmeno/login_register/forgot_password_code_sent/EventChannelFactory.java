/*
 * Builds a new EventLiveData of ShowListCommand on each call and serves as the zero-argument
 * initializer given to a lazy delegate.
 */
package com.bralator.melmeno.login_register.forgot_password_code_sent;

import app.core.EventLiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

final class EventChannelFactory extends Lambda<EventLiveData<ViewCommand.ShowListCommand>>
        implements Function0<EventLiveData<ViewCommand.ShowListCommand>> {
    public static final EventChannelFactory INSTANCE = new EventChannelFactory();

    EventChannelFactory() {
        // Arity 0, matching Function0.
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ShowListCommand> invoke() {
        return new EventLiveData<>();
    }
}
