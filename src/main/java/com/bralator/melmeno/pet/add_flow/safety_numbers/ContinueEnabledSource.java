/*
 * A shared, zero-argument function object that builds a fresh, empty EventLiveData for
 * enable/disable commands; the view model lazily turns it into the stream that tells the view
 * whether continuing is allowed.
 */
package com.bralator.melmeno.pet.add_flow.safety_numbers;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ContinueEnabledSource extends Lambda<EventLiveData<ViewCommand.SetEnabledCommand>>
        implements Function0<EventLiveData<ViewCommand.SetEnabledCommand>> {
    public static final ContinueEnabledSource INSTANCE = new ContinueEnabledSource();

    ContinueEnabledSource() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.SetEnabledCommand> invoke() {
        return new EventLiveData();
    }
}
