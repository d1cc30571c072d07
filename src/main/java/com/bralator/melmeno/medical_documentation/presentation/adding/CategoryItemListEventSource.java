/*
 * Supplies, through one shared stateless INSTANCE, a zero-argument Kotlin function whose every
 * invoke builds a new EventLiveData for lists of MedicalRecordCategoryDisplayable.
 */
package com.bralator.melmeno.medical_documentation.presentation.adding;

import app.core.EventLiveData;

import medicalrecord.category.MedicalRecordCategoryDisplayable;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class CategoryItemListEventSource extends Lambda<EventLiveData<List<MedicalRecordCategoryDisplayable>>>
        implements Function0<EventLiveData<List<MedicalRecordCategoryDisplayable>>> {
    public static final CategoryItemListEventSource INSTANCE = new CategoryItemListEventSource();

    CategoryItemListEventSource() {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments, matching Function0.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final EventLiveData<List<MedicalRecordCategoryDisplayable>> invoke() {
        // Nothing is cached, so two callers never share one category-list event holder.
        return new EventLiveData<>();
    }
}
