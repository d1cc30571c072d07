/*
 * Provides the MutableLiveData<Boolean> behind the view model's exportEnabled Lazy, built empty on
 * first read; onExportSucceeded is its only writer and sets it true.
 */
package com.bralator.melmeno.medical_documentation.activity;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

final class ExportEnabledFactory extends Lambda<MutableLiveData<Boolean>> implements Function0<MutableLiveData<Boolean>> {
   public static final ExportEnabledFactory INSTANCE = new ExportEnabledFactory();

   ExportEnabledFactory() {
      super(0);
   }

   @Override
   public final MutableLiveData<Boolean> invoke() {
      return new MutableLiveData<>();
   }
}
