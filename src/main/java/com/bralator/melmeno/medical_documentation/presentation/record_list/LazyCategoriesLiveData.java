/*
 * Supplies the holder for the raw category list from the backend. The view model wraps the shared
 * INSTANCE in LazyKt.lazy, so invoke runs once per view model, on first access.
 */
package com.bralator.melmeno.medical_documentation.presentation.record_list;

import androidx.lifecycle.MutableLiveData;

import com.bralator.melmeno.medical_documentation.domain.model.MedicalRecordCategoryDto;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class LazyCategoriesLiveData extends Lambda<MutableLiveData<List<MedicalRecordCategoryDto>>> implements Function0<MutableLiveData<List<MedicalRecordCategoryDto>>> {
    public static final LazyCategoriesLiveData INSTANCE = new LazyCategoriesLiveData();

    LazyCategoriesLiveData() {
        super(0);
    }

    @Override
    public final MutableLiveData<List<MedicalRecordCategoryDto>> invoke() {
        // There is no initial value, so onStart reads null as never loaded and calls loadAll.
        return new MutableLiveData<>();
    }
}
