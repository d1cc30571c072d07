/*
 * Zero-argument singleton function that yields a new empty MutableLiveData of ChangeLogDto;
 * ChangeLogViewModelImpl lazily builds its change log holder from it.
 */
package com.bralator.melmeno.config.presentation;

import androidx.lifecycle.MutableLiveData;

import com.bralator.melmeno.config.dto.ChangeLogDto;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ChangeLogLiveDataFactory extends Lambda<MutableLiveData<ChangeLogDto>>
        implements Function0<MutableLiveData<ChangeLogDto>> {
    public static final ChangeLogLiveDataFactory INSTANCE = new ChangeLogLiveDataFactory();

    ChangeLogLiveDataFactory() {
        super(0);
    }

    @Override
    public final MutableLiveData<ChangeLogDto> invoke() {
        // A fresh holder per call, so each view model owns its own instance.
        return new MutableLiveData<>();
    }
}
