/*
 * Creates an empty EventLiveData for medical record DTOs on every invocation, exposed through one
 * stateless shared function instance.
 */
package com.bralator.melmeno.medical_documentation.presentation.adding;

import com.bralator.melmeno.medical_documentation.domain.model.MedicalRecordDto;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class RecordDtoEventFactory extends Lambda<EventLiveData<MedicalRecordDto>> implements Function0<EventLiveData<MedicalRecordDto>> {
    public static final RecordDtoEventFactory INSTANCE = new RecordDtoEventFactory();

    RecordDtoEventFactory() {
        // Arity zero tells Lambda that invoke takes no arguments.
        super(0);
    }

    @Override
    public final EventLiveData<MedicalRecordDto> invoke() {
        // Returns a new, unset event holder each time rather than reusing one.
        return new EventLiveData();
    }
}
