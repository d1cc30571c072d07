/*
 * Supplies a fresh, empty MutableLiveData holding a list of uploaded files on every call to the
 * singleton function.
 */
package com.bralator.melmeno.medical_documentation.presentation.adding;

import androidx.lifecycle.MutableLiveData;

import app.upload.MelmenoFile;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class RecordListLiveDataFactory extends Lambda<MutableLiveData<List<MelmenoFile>>> implements Function0<MutableLiveData<List<MelmenoFile>>> {
    public static final RecordListLiveDataFactory INSTANCE = new RecordListLiveDataFactory();

    RecordListLiveDataFactory() {
        // Arity zero is passed to Lambda to match the parameterless invoke.
        super(0);
    }

    @Override
    public final MutableLiveData<List<MelmenoFile>> invoke() {
        // Nothing is stored initially, so observers see no list until a value is set.
        return new MutableLiveData();
    }
}
