/*
 * Supplies the holder for the chosen record ids. Its list is created on first use and is then
 * changed in place by adds, removes and clears rather than replaced.
 */
package com.bralator.melmeno.medical_documentation.presentation.record_list;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class LazySelectedIdsLiveData extends Lambda<MutableLiveData<List<String>>> implements Function0<MutableLiveData<List<String>>> {
    public static final LazySelectedIdsLiveData INSTANCE = new LazySelectedIdsLiveData();

    LazySelectedIdsLiveData() {
        super(0);
    }

    @Override
    public final MutableLiveData<List<String>> invoke() {
        return new MutableLiveData<>();
    }
}
