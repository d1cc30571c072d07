/*
 * Zero-argument lambda building a new EventLiveData of Uri; WhatHappenedViewModelImpl uses it
 * through LazyKt.lazy for the stream onPictureRemoved posts removed URIs on.
 */
package com.bralator.melmeno.missing_pet.create_post;

import android.net.Uri;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RemovedUriFactory extends Lambda<EventLiveData<Uri>> implements Function0<EventLiveData<Uri>> {
    public static final RemovedUriFactory INSTANCE = new RemovedUriFactory();

    RemovedUriFactory() {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override
    public final EventLiveData<Uri> invoke() {
        return new EventLiveData<>();
    }
}
