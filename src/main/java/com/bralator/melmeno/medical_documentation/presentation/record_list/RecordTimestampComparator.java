/*
 * Used by upsertRecord; swapping the arguments reverses natural timestamp order.
 */
package com.bralator.melmeno.medical_documentation.presentation.record_list;

import com.bralator.melmeno.medical_documentation.domain.model.MedicalRecordDto;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders records by timestamp, newest first.
public final class RecordTimestampComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // compareValues ranks null lowest, so after the swap records without a timestamp sort
        // last.
        return ComparisonsKt.compareValues(((MedicalRecordDto) obj2).getTimestampMs(), ((MedicalRecordDto) obj).getTimestampMs());
    }
}
