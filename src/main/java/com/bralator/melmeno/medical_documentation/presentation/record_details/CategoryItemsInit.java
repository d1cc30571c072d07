/*
 * Creates, when the lazy categoryItems field is first read, the EventLiveData through which
 * MedicalRecordDetailsViewModelImpl publishes the record's categories wrapped as
 * MedicalRecordCategoryDisplayable items; INSTANCE is the shared initializer.
 */
package com.bralator.melmeno.medical_documentation.presentation.record_details;

import medicalrecord.category.MedicalRecordCategoryDisplayable;

import app.core.EventLiveData;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class CategoryItemsInit extends Lambda<EventLiveData<List<? extends MedicalRecordCategoryDisplayable>>> implements Function0<EventLiveData<List<? extends MedicalRecordCategoryDisplayable>>> {
    public static final CategoryItemsInit INSTANCE = new CategoryItemsInit();

    CategoryItemsInit() {
        super(0);
    }

    @Override
    public final EventLiveData<List<? extends MedicalRecordCategoryDisplayable>> invoke() {
        return new EventLiveData<>();
    }
}
