/*
 * Supplies the event carrying the record ids to share. shareSelectedRecords and the share-all
 * action post to it, and observeRecordTitles exposes it.
 */
package com.bralator.melmeno.medical_documentation.presentation.record_list;

import app.core.EventLiveData;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class LazySelectedIdsCommand extends Lambda<EventLiveData<List<String>>> implements Function0<EventLiveData<List<String>>> {
    public static final LazySelectedIdsCommand INSTANCE = new LazySelectedIdsCommand();

    LazySelectedIdsCommand() {
        super(0);
    }

    @Override
    public final EventLiveData<List<String>> invoke() {
        return new EventLiveData<>();
    }
}
