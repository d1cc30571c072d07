/*
 * Supplies the event that carries whether the record list is empty. showRecords and searchRecords
 * post to it, isLoading exposes it, and the view model creates it once, lazily.
 */
package com.bralator.melmeno.medical_documentation.presentation.record_list;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class LazyEmptyFlagCommand extends Lambda<EventLiveData<Boolean>> implements Function0<EventLiveData<Boolean>> {
    public static final LazyEmptyFlagCommand INSTANCE = new LazyEmptyFlagCommand();

    LazyEmptyFlagCommand() {
        super(0);
    }

    @Override
    public final EventLiveData<Boolean> invoke() {
        return new EventLiveData<>();
    }
}
