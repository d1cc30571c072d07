/*
 * Supplies the event that hands the category list to the view. showCategories posts it after each
 * category load or restart, observeFilters exposes it, and LazyKt.lazy in the view model calls
 * invoke once.
 */
package com.bralator.melmeno.medical_documentation.presentation.record_list;

import medicalrecord.category.MedicalRecordCategoryDisplayable;

import app.core.EventLiveData;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class LazySectionItemsCommand extends Lambda<EventLiveData<List<MedicalRecordCategoryDisplayable>>> implements Function0<EventLiveData<List<MedicalRecordCategoryDisplayable>>> {
    public static final LazySectionItemsCommand INSTANCE = new LazySectionItemsCommand();

    LazySectionItemsCommand() {
        super(0);
    }

    @Override
    public final EventLiveData<List<MedicalRecordCategoryDisplayable>> invoke() {
        return new EventLiveData<>();
    }
}
