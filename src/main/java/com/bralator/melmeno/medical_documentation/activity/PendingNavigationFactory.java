/*
 * Builds the empty MutableLiveData<Boolean> behind the pendingNavigation Lazy; shareRecord sets it
 * true in RECORD_DETAILS, and onBackPressed consumes it and resets it to false.
 */
package com.bralator.melmeno.medical_documentation.activity;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

final class PendingNavigationFactory extends Lambda<MutableLiveData<Boolean>> implements Function0<MutableLiveData<Boolean>> {
   public static final PendingNavigationFactory INSTANCE = new PendingNavigationFactory();

   PendingNavigationFactory() {
      super(0);
   }

   @Override
   public final MutableLiveData<Boolean> invoke() {
      return new MutableLiveData<>();
   }
}
