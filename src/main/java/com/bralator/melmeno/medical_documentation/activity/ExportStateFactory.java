/*
 * Builds the empty MutableLiveData<ScreenState> that holds the view model's current screen; it
 * stays null until a callback sets a state, and the click handlers ignore clicks until then.
 */
package com.bralator.melmeno.medical_documentation.activity;

import androidx.lifecycle.MutableLiveData;

import melterel.ScreenState;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

final class ExportStateFactory extends Lambda<MutableLiveData<ScreenState>> implements Function0<MutableLiveData<ScreenState>> {
   public static final ExportStateFactory INSTANCE = new ExportStateFactory();

   ExportStateFactory() {
      super(0);
   }

   @Override
   public final MutableLiveData<ScreenState> invoke() {
      return new MutableLiveData<>();
   }
}
