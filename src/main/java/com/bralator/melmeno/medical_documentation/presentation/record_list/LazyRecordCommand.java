/*
 * Supplies the event for a record the user opens. onRecordClicked posts the matching record when
 * its item's export flag is false, and observeRecord exposes it.
 */
package com.bralator.melmeno.medical_documentation.presentation.record_list;

import com.bralator.melmeno.medical_documentation.domain.model.MedicalRecordDto;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class LazyRecordCommand extends Lambda<EventLiveData<MedicalRecordDto>> implements Function0<EventLiveData<MedicalRecordDto>> {
    public static final LazyRecordCommand INSTANCE = new LazyRecordCommand();

    LazyRecordCommand() {
        super(0);
    }

    @Override
    public final EventLiveData<MedicalRecordDto> invoke() {
        return new EventLiveData<>();
    }
}
