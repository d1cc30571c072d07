/*
 * Builds a fresh EventLiveData of RalbeViaPostPictureItem on each invoke;
 * WhatHappenedViewModelImpl uses it through LazyKt.lazy for the stream addPhoto posts each new
 * picture on.
 */
package com.bralator.melmeno.missing_pet.create_post;

import com.bralator.melmeno.lost.data.RalbeViaPostPictureItem;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PictureItemFactory extends Lambda<EventLiveData<RalbeViaPostPictureItem>> implements Function0<EventLiveData<RalbeViaPostPictureItem>> {
    public static final PictureItemFactory INSTANCE = new PictureItemFactory();

    PictureItemFactory() {
        // Arity 0 matches Function0, since invoke takes nothing.
        super(0);
    }

    @Override
    public final EventLiveData<RalbeViaPostPictureItem> invoke() {
        return new EventLiveData<>();
    }
}
