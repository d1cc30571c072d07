/*
 * Holds a shared stateless INSTANCE of a zero-argument Kotlin function that creates, on every
 * invoke, a new MutableLiveData for a list of MelmenoFile.
 */
package com.bralator.melmeno.medical_documentation.presentation.adding;

import androidx.lifecycle.MutableLiveData;

import app.upload.MelmenoFile;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class RecordListLiveDataSource extends Lambda<MutableLiveData<List<MelmenoFile>>> implements Function0<MutableLiveData<List<MelmenoFile>>> {
    public static final RecordListLiveDataSource INSTANCE = new RecordListLiveDataSource();

    RecordListLiveDataSource() {
        // Arity 0 lines up with Function0, whose invoke takes no arguments.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final MutableLiveData<List<MelmenoFile>> invoke() {
        // Starts without a value, so getValue returns null, not an empty file list, until one is
        // set.
        return new MutableLiveData<>();
    }
}
