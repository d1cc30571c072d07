/*
 * Creates the LiveEvent<MedicalRecordDto> behind observeRecordNotDeleted on first access;
 * hideLoading's delete callback posts the record to it when the delete returns ApiResult.Failure.
 */
package com.bralator.melmeno.medical_documentation.activity;

import com.bralator.melmeno.medical_documentation.domain.model.MedicalRecordDto;

import app.core.LiveEvent;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

final class RecordEventsFactory extends Lambda<LiveEvent<MedicalRecordDto>> implements Function0<LiveEvent<MedicalRecordDto>> {
   public static final RecordEventsFactory INSTANCE = new RecordEventsFactory();

   RecordEventsFactory() {
      super(0);
   }

   @Override
   public final LiveEvent<MedicalRecordDto> invoke() {
      return new LiveEvent<>();
   }
}
