/*
 * Lazy initializer for the view model's dateText field; invoke returns a new EventLiveData that
 * later carries the record's timestamp, formatted by TimeFormatter, as a text command.
 */
package com.bralator.melmeno.medical_documentation.presentation.record_details;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class DateTextInit extends Lambda<EventLiveData<ViewCommand.ShowTextCommand>> implements Function0<EventLiveData<ViewCommand.ShowTextCommand>> {
    public static final DateTextInit INSTANCE = new DateTextInit();

    DateTextInit() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ShowTextCommand> invoke() {
        return new EventLiveData<>();
    }
}
