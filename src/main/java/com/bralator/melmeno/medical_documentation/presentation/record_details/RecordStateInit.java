/*
 * Creates the MutableLiveData that holds the current record for MedicalRecordDetailsViewModelImpl;
 * LazyKt.lazy runs invoke once on first access, and the holder has no record until showRecord or
 * saveRecord sets one.
 */
package com.bralator.melmeno.medical_documentation.presentation.record_details;

import androidx.lifecycle.MutableLiveData;

import com.bralator.melmeno.medical_documentation.domain.model.MedicalRecordDto;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class RecordStateInit extends Lambda<MutableLiveData<MedicalRecordDto>> implements Function0<MutableLiveData<MedicalRecordDto>> {
    public static final RecordStateInit INSTANCE = new RecordStateInit();

    RecordStateInit() {
        super(0);
    }

    @Override
    public final MutableLiveData<MedicalRecordDto> invoke() {
        return new MutableLiveData<>();
    }
}
