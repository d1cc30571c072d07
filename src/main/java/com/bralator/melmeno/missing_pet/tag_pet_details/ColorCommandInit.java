/*
 * Returns a new empty EventLiveData of Integer per invoke, held lazily by the view model as
 * colorCommand, which carries a color resource id chosen by the lost flag.
 */
package com.bralator.melmeno.missing_pet.tag_pet_details;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ColorCommandInit extends Lambda<EventLiveData<Integer>> implements Function0<EventLiveData<Integer>> {
    public static final ColorCommandInit INSTANCE = new ColorCommandInit();

    ColorCommandInit() {
        super(0);
    }

    @Override
    public final EventLiveData<Integer> invoke() {
        return new EventLiveData<>();
    }
}
