/*
 * Supplies the event carrying each rebuilt list of record items and month headers.
 * buildRecordItems posts it after every rebuild, and observeRecordItems exposes it to the view.
 */
package com.bralator.melmeno.medical_documentation.presentation.record_list;

import app.core.EventLiveData;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ui.medical_records.TypedBinding;

final class LazySectionItemsLiveData extends Lambda<EventLiveData<List<TypedBinding>>> implements Function0<EventLiveData<List<TypedBinding>>> {
    public static final LazySectionItemsLiveData INSTANCE = new LazySectionItemsLiveData();

    LazySectionItemsLiveData() {
        super(0);
    }

    @Override
    public final EventLiveData<List<TypedBinding>> invoke() {
        return new EventLiveData<>();
    }
}
