/*
 * A no-argument function handed to a lazy holder, which calls it the first time the value is
 * needed; invoke returns a fresh empty EventLiveData carrying dismiss commands.
 */
package com.bralator.melmeno.shop.web_view_pay;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// Lazily creates the live data that carries view commands.
final class CommandLiveDataProvider extends Lambda<EventLiveData<ViewCommand.DismissAll>> implements Function0<EventLiveData<ViewCommand.DismissAll>> {
    /**
     * One shared instance is enough because invoke holds no state.
     */
    public static final CommandLiveDataProvider INSTANCE = new CommandLiveDataProvider();

    CommandLiveDataProvider() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.DismissAll> invoke() {
        return new EventLiveData<>();
    }
}
