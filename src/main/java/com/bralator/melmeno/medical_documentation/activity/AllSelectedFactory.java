/*
 * Builds, on each invoke, the empty MutableLiveData<Boolean> behind the view model's allSelected
 * Lazy; renderState sets it true, and onExportSucceeded and onRightClicked set it false.
 */
package com.bralator.melmeno.medical_documentation.activity;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

final class AllSelectedFactory extends Lambda<MutableLiveData<Boolean>> implements Function0<MutableLiveData<Boolean>> {
   public static final AllSelectedFactory INSTANCE = new AllSelectedFactory();

   AllSelectedFactory() {
      super(0);
   }

   @Override
   public final MutableLiveData<Boolean> invoke() {
      return new MutableLiveData<>();
   }
}
