/*
 * A shared, zero-argument function object that builds a fresh, empty EventLiveData for popup
 * commands; the view model lazily turns it into the stream that carries its go-back confirmation
 * dialog.
 */
package com.bralator.melmeno.pet.add_flow.safety_numbers;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class DialogCommandSource extends Lambda<EventLiveData<ViewCommand.ShowPopupCommand>>
        implements Function0<EventLiveData<ViewCommand.ShowPopupCommand>> {
    public static final DialogCommandSource INSTANCE = new DialogCommandSource();

    DialogCommandSource() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ShowPopupCommand> invoke() {
        return new EventLiveData();
    }
}
