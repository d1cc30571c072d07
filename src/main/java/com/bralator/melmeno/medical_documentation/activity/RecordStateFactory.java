/*
 * Builds the empty MutableLiveData<MedicalRecordDto> that holds the view model's current record;
 * showRecordDetails and shareRecord set it, and a successful delete or a pending back navigation
 * clears it to null.
 */
package com.bralator.melmeno.medical_documentation.activity;

import androidx.lifecycle.MutableLiveData;

import com.bralator.melmeno.medical_documentation.domain.model.MedicalRecordDto;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

final class RecordStateFactory extends Lambda<MutableLiveData<MedicalRecordDto>> implements Function0<MutableLiveData<MedicalRecordDto>> {
   public static final RecordStateFactory INSTANCE = new RecordStateFactory();

   RecordStateFactory() {
      super(0);
   }

   @Override
   public final MutableLiveData<MedicalRecordDto> invoke() {
      return new MutableLiveData<>();
   }
}
