/*
 * Builds an empty EventLiveData of show-text commands; onCountrySelected posts the picked country
 * name there, even when that country was already selected.
 */
package com.bralator.melmeno.activities;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ShopCommandSourceFactory extends Lambda<EventLiveData<ViewCommand.ShowTextCommand>>
        implements Function0<EventLiveData<ViewCommand.ShowTextCommand>> {
    public static final ShopCommandSourceFactory INSTANCE = new ShopCommandSourceFactory();

    ShopCommandSourceFactory() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ShowTextCommand> invoke() {
        return new EventLiveData<>();
    }
}
