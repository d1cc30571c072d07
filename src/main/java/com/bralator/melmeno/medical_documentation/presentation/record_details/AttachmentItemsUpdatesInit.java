/*
 * Shared factory for the lazy attachmentItemsUpdates holder in MedicalRecordDetailsViewModelImpl;
 * invoke runs once, on first access, and returns a new EventLiveData that later carries each
 * rebuilt attachment item list.
 */
package com.bralator.melmeno.medical_documentation.presentation.record_details;

import app.core.EventLiveData;

import app.attachment.AttachmentListItem;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class AttachmentItemsUpdatesInit extends Lambda<EventLiveData<List<? extends AttachmentListItem>>> implements Function0<EventLiveData<List<? extends AttachmentListItem>>> {
    public static final AttachmentItemsUpdatesInit INSTANCE = new AttachmentItemsUpdatesInit();

    AttachmentItemsUpdatesInit() {
        super(0);
    }

    @Override
    public final EventLiveData<List<? extends AttachmentListItem>> invoke() {
        return new EventLiveData<>();
    }
}
