/*
 * Factory the view model's lazy attachmentUpdates field uses: invoke returns a new EventLiveData
 * for single-attachment updates, each pairing an item with its list index.
 */
package com.bralator.melmeno.medical_documentation.presentation.record_details;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class AttachmentUpdatesInit extends Lambda<EventLiveData<ViewCommand.ObjectUpdate>> implements Function0<EventLiveData<ViewCommand.ObjectUpdate>> {
    public static final AttachmentUpdatesInit INSTANCE = new AttachmentUpdatesInit();

    AttachmentUpdatesInit() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ObjectUpdate> invoke() {
        return new EventLiveData<>();
    }
}
