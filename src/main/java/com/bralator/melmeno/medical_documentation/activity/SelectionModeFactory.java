/*
 * Builds the empty MutableLiveData<Boolean> that stores setLoading's flag; shareRecord clears it,
 * and a true or null value sends onBackPressed to EMPTY_LIST.
 */
package com.bralator.melmeno.medical_documentation.activity;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

final class SelectionModeFactory extends Lambda<MutableLiveData<Boolean>> implements Function0<MutableLiveData<Boolean>> {
   public static final SelectionModeFactory INSTANCE = new SelectionModeFactory();

   SelectionModeFactory() {
      super(0);
   }

   @Override
   public final MutableLiveData<Boolean> invoke() {
      return new MutableLiveData<>();
   }
}
