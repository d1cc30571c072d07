/*
 * Builds the LiveEvent<String> behind observeDeletedRecordIds; hideLoading posts the current
 * record's id to it before starting that record's delete.
 */
package com.bralator.melmeno.medical_documentation.activity;

import app.core.LiveEvent;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

final class RecordIdsFactory extends Lambda<LiveEvent<String>> implements Function0<LiveEvent<String>> {
   public static final RecordIdsFactory INSTANCE = new RecordIdsFactory();

   RecordIdsFactory() {
      super(0);
   }

   @Override
   public final LiveEvent<String> invoke() {
      return new LiveEvent<>();
   }
}
