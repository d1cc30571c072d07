/*
 * Produces a new, empty MutableLiveData typed for medical record DTOs each time the singleton
 * function is called.
 */
package com.bralator.melmeno.medical_documentation.presentation.adding;

import androidx.lifecycle.MutableLiveData;

import com.bralator.melmeno.medical_documentation.domain.model.MedicalRecordDto;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class RecordDtoLiveDataFactory extends Lambda<MutableLiveData<MedicalRecordDto>> implements Function0<MutableLiveData<MedicalRecordDto>> {
    public static final RecordDtoLiveDataFactory INSTANCE = new RecordDtoLiveDataFactory();

    RecordDtoLiveDataFactory() {
        // The zero given to Lambda is the function's arity, as invoke takes no arguments.
        super(0);
    }

    @Override
    public final MutableLiveData<MedicalRecordDto> invoke() {
        // No initial value is set, so getValue on the result returns null until something is
        // stored.
        return new MutableLiveData();
    }
}
