package com.bralator.melmeno.ui.pet_list_bottom_sheet;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Stateless singleton factory for the view-command event holder. Each view model gets its own
 * instance through invoke.
 */
final class ViewCommandEventFactory extends Lambda<EventLiveData<ViewCommand.ShowListCommand>>
        implements Function0<EventLiveData<ViewCommand.ShowListCommand>> {

    public static final ViewCommandEventFactory INSTANCE = new ViewCommandEventFactory();

    ViewCommandEventFactory() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ShowListCommand> invoke() {
        return new EventLiveData<>();
    }

}
