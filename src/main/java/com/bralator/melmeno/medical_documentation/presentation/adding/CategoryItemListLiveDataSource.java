/*
 * Gives a shared stateless INSTANCE of a zero-argument Kotlin function that creates a fresh
 * MutableLiveData for MedicalRecordCategoryDisplayable lists each time it is invoked.
 */
package com.bralator.melmeno.medical_documentation.presentation.adding;

import androidx.lifecycle.MutableLiveData;

import medicalrecord.category.MedicalRecordCategoryDisplayable;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class CategoryItemListLiveDataSource extends Lambda<MutableLiveData<List<MedicalRecordCategoryDisplayable>>>
        implements Function0<MutableLiveData<List<MedicalRecordCategoryDisplayable>>> {
    public static final CategoryItemListLiveDataSource INSTANCE = new CategoryItemListLiveDataSource();

    CategoryItemListLiveDataSource() {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final MutableLiveData<List<MedicalRecordCategoryDisplayable>> invoke() {
        // The new MutableLiveData holds no value yet, so getValue returns null, not an empty list,
        // until something is set.
        return new MutableLiveData<>();
    }
}
