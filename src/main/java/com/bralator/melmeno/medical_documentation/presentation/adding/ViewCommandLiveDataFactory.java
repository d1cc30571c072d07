/*
 * Returns a new, empty MutableLiveData for a medical record each time the shared no-argument
 * function is invoked.
 */
package com.bralator.melmeno.medical_documentation.presentation.adding;

import androidx.lifecycle.MutableLiveData;

import medicalrecord.MedicalRecord;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ViewCommandLiveDataFactory extends Lambda<MutableLiveData<MedicalRecord>> implements Function0<MutableLiveData<MedicalRecord>> {
    public static final ViewCommandLiveDataFactory INSTANCE = new ViewCommandLiveDataFactory();

    ViewCommandLiveDataFactory() {
        // The Lambda base is told the function has arity zero.
        super(0);
    }

    @Override
    public final MutableLiveData<MedicalRecord> invoke() {
        // Every call builds a separate holder whose value starts as null.
        return new MutableLiveData();
    }
}
