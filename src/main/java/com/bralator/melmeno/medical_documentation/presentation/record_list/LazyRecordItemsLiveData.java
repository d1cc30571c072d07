package com.bralator.melmeno.medical_documentation.presentation.record_list;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ui.medical_records.TypedBinding;

/**
 * Creates the holder for built record items. Unlike the other holders, it starts with the value of
 * CollectionsKt.emptyList() rather than none.
 */
final class LazyRecordItemsLiveData extends Lambda<MutableLiveData<List<TypedBinding>>> implements Function0<MutableLiveData<List<TypedBinding>>> {
    public static final LazyRecordItemsLiveData INSTANCE = new LazyRecordItemsLiveData();

    LazyRecordItemsLiveData() {
        super(0);
    }

    @Override
    public final MutableLiveData<List<TypedBinding>> invoke() {
        return new MutableLiveData<>(CollectionsKt.emptyList());
    }
}
