/*
 * Stateless singleton whose invoke returns a fresh EventLiveData carrying lists of NewFeatureDto;
 * ChangeLogViewModelImpl creates its features stream from it on first access.
 */
package com.bralator.melmeno.config.presentation;

import com.bralator.melmeno.config.dto.NewFeatureDto;

import app.core.EventLiveData;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FeaturesLiveDataFactory extends Lambda<EventLiveData<List<NewFeatureDto>>>
        implements Function0<EventLiveData<List<NewFeatureDto>>> {
    public static final FeaturesLiveDataFactory INSTANCE = new FeaturesLiveDataFactory();

    FeaturesLiveDataFactory() {
        // Zero is the arity reported to Kotlin's Lambda.
        super(0);
    }

    @Override
    public final EventLiveData<List<NewFeatureDto>> invoke() {
        return new EventLiveData<>();
    }
}
