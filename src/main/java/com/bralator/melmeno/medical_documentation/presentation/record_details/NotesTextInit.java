/*
 * Initializer for the lazy notesText field; invoke creates the EventLiveData to which bindRecord
 * posts a record's notes whenever they are non-null, read as getNotesTexts.
 */
package com.bralator.melmeno.medical_documentation.presentation.record_details;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class NotesTextInit extends Lambda<EventLiveData<ViewCommand.ShowTextCommand>> implements Function0<EventLiveData<ViewCommand.ShowTextCommand>> {
    public static final NotesTextInit INSTANCE = new NotesTextInit();

    NotesTextInit() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ShowTextCommand> invoke() {
        return new EventLiveData<>();
    }
}
