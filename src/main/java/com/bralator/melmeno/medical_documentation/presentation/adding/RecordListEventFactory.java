package com.bralator.melmeno.medical_documentation.presentation.adding;

import app.core.EventLiveData;

import upload.AttachedFile;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Stateless singleton for a lazy delegate; each invoke builds a separate EventLiveData for
 * attached-file lists.
 */
final class RecordListEventFactory extends Lambda implements Function0<EventLiveData<List<? extends AttachedFile>>> {
    public static final RecordListEventFactory INSTANCE = new RecordListEventFactory();

    RecordListEventFactory() {
        super(0);
    }

    @Override
    public final EventLiveData<List<? extends AttachedFile>> invoke() {
        return new EventLiveData();
    }
}
