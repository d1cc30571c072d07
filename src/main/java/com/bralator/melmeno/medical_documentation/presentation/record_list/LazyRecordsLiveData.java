/*
 * Supplies the holder for the loaded records. showRecords posts a mutable copy, and searchRecords
 * and upsertRecord then change that copy in place before rebuilding the items.
 */
package com.bralator.melmeno.medical_documentation.presentation.record_list;

import androidx.lifecycle.MutableLiveData;

import com.bralator.melmeno.medical_documentation.domain.model.MedicalRecordDto;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class LazyRecordsLiveData extends Lambda<MutableLiveData<List<MedicalRecordDto>>> implements Function0<MutableLiveData<List<MedicalRecordDto>>> {
    public static final LazyRecordsLiveData INSTANCE = new LazyRecordsLiveData();

    LazyRecordsLiveData() {
        super(0);
    }

    @Override
    public final MutableLiveData<List<MedicalRecordDto>> invoke() {
        // Null until the first successful load, and every reader skips its record work while it is
        // null.
        return new MutableLiveData<>();
    }
}
