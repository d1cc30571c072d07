package com.bralator.melmeno.medical_documentation.presentation.adding;

import androidx.lifecycle.MutableLiveData;

import app.upload.MelmenoFile;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class RecordListLiveDataSourceAlt extends Lambda<MutableLiveData<List<MelmenoFile>>> implements Function0<MutableLiveData<List<MelmenoFile>>> {
    public static final RecordListLiveDataSourceAlt INSTANCE = new RecordListLiveDataSourceAlt();

    RecordListLiveDataSourceAlt() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final MutableLiveData<List<MelmenoFile>> invoke() {
        // Fresh MutableLiveData per call, holding no value yet; getValue returns null rather than
        // an empty MelmenoFile list.
        return new MutableLiveData<>();
    }
}
