/*
 * Builds an empty Boolean EventLiveData for the view model's button-enabled source, which onStart
 * sets false and a successful country load sets true.
 */
package com.bralator.melmeno.activities;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ButtonEnabledSourceFactory extends Lambda<EventLiveData<Boolean>>
        implements Function0<EventLiveData<Boolean>> {
    public static final ButtonEnabledSourceFactory INSTANCE = new ButtonEnabledSourceFactory();

    ButtonEnabledSourceFactory() {
        super(0);
    }

    @Override
    public final EventLiveData<Boolean> invoke() {
        return new EventLiveData<>();
    }
}
