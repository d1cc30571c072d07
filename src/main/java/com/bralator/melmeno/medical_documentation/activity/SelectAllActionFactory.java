/*
 * Builds the empty MutableLiveData<SelectionAction> that tracks which export state is active:
 * SELECT_ALL, DESELECT_ALL, or NONE after export selection ends; onBackPressed reads it.
 */
package com.bralator.melmeno.medical_documentation.activity;

import androidx.lifecycle.MutableLiveData;

import melterel.SelectionAction;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

final class SelectAllActionFactory extends Lambda<MutableLiveData<SelectionAction>> implements Function0<MutableLiveData<SelectionAction>> {
   public static final SelectAllActionFactory INSTANCE = new SelectAllActionFactory();

   SelectAllActionFactory() {
      super(0);
   }

   @Override
   public final MutableLiveData<SelectionAction> invoke() {
      return new MutableLiveData<>();
   }
}
