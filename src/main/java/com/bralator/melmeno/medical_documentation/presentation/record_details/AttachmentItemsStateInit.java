/*
 * Supplies the attachment item list holder for MedicalRecordDetailsViewModelImpl: its one INSTANCE
 * is passed to LazyKt.lazy, which calls invoke once on first access and gets a new MutableLiveData
 * holding no list yet.
 */
package com.bralator.melmeno.medical_documentation.presentation.record_details;

import androidx.lifecycle.MutableLiveData;

import app.attachment.AttachmentListItem;

import java.util.List;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class AttachmentItemsStateInit extends Lambda<MutableLiveData<List<AttachmentListItem>>> implements Function0<MutableLiveData<List<AttachmentListItem>>> {
    public static final AttachmentItemsStateInit INSTANCE = new AttachmentItemsStateInit();

    AttachmentItemsStateInit() {
        super(0);
    }

    @Override
    public final MutableLiveData<List<AttachmentListItem>> invoke() {
        return new MutableLiveData<>();
    }
}
