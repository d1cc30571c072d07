/*
 * Supplies the holder for the displayable categories and their selected flags. showCategories
 * fills it, onResult toggles its items in place, and LazyKt.lazy in the view model calls invoke
 * once.
 */
package com.bralator.melmeno.medical_documentation.presentation.record_list;

import androidx.lifecycle.MutableLiveData;

import medicalrecord.category.MedicalRecordCategoryDisplayable;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class LazyCategoryItemsLiveData extends Lambda<MutableLiveData<List<MedicalRecordCategoryDisplayable>>> implements Function0<MutableLiveData<List<MedicalRecordCategoryDisplayable>>> {
    public static final LazyCategoryItemsLiveData INSTANCE = new LazyCategoryItemsLiveData();

    LazyCategoryItemsLiveData() {
        super(0);
    }

    @Override
    public final MutableLiveData<List<MedicalRecordCategoryDisplayable>> invoke() {
        // Empty until showCategories sets a value, so onResult toggles nothing before then.
        return new MutableLiveData<>();
    }
}
