/*
 * Creates an empty EventLiveData carrying a list of uploaded files each time its single shared
 * instance is invoked.
 */
package com.bralator.melmeno.medical_documentation.presentation.adding;

import app.core.EventLiveData;

import app.upload.MelmenoFile;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class RecordListEventFactory extends Lambda<EventLiveData<List<? extends MelmenoFile>>> implements Function0<EventLiveData<List<? extends MelmenoFile>>> {
    public static final RecordListEventFactory INSTANCE = new RecordListEventFactory();

    RecordListEventFactory() {
        // Lambda receives arity zero because invoke takes no arguments.
        super(0);
    }

    @Override
    public final EventLiveData<List<? extends MelmenoFile>> invoke() {
        // A new holder is returned per call, starting with no list posted.
        return new EventLiveData();
    }
}
