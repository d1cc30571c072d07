/*
 * Provides a shared stateless INSTANCE of a zero-argument Kotlin function that returns a new
 * MutableLiveData for lists of MedicalRecordCategoryDto on each invoke.
 */
package com.bralator.melmeno.medical_documentation.presentation.adding;

import androidx.lifecycle.MutableLiveData;

import com.bralator.melmeno.medical_documentation.domain.model.MedicalRecordCategoryDto;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class CategoryListLiveDataSource extends Lambda<MutableLiveData<List<MedicalRecordCategoryDto>>>
        implements Function0<MutableLiveData<List<MedicalRecordCategoryDto>>> {
    public static final CategoryListLiveDataSource INSTANCE = new CategoryListLiveDataSource();

    CategoryListLiveDataSource() {
        // Arity 0 lines up with the no-argument invoke of Function0.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final MutableLiveData<List<MedicalRecordCategoryDto>> invoke() {
        // Starts empty, so getValue gives null rather than an empty DTO list until a value is set
        // or posted.
        return new MutableLiveData<>();
    }
}
