/*
 * Supplies the selection-mode flag. The choose-records action sets it to true and dismissSheet
 * sets it to false, and buildRecordItems reads null as false for every item.
 */
package com.bralator.melmeno.medical_documentation.presentation.record_list;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class LazySelectionModeLiveData extends Lambda<MutableLiveData<Boolean>> implements Function0<MutableLiveData<Boolean>> {
    public static final LazySelectionModeLiveData INSTANCE = new LazySelectionModeLiveData();

    LazySelectionModeLiveData() {
        super(0);
    }

    @Override
    public final MutableLiveData<Boolean> invoke() {
        return new MutableLiveData<>();
    }
}
