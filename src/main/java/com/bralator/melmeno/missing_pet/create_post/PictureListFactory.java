/*
 * Zero-argument lambda returning a new EventLiveData holding a list of RalbeViaPostPictureItem;
 * WhatHappenedViewModelImpl wraps INSTANCE in LazyKt.lazy for the picture-list stream
 * onViewCreated posts to.
 */
package com.bralator.melmeno.missing_pet.create_post;

import com.bralator.melmeno.lost.data.RalbeViaPostPictureItem;

import app.core.EventLiveData;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PictureListFactory extends Lambda<EventLiveData<List<RalbeViaPostPictureItem>>> implements Function0<EventLiveData<List<RalbeViaPostPictureItem>>> {
    public static final PictureListFactory INSTANCE = new PictureListFactory();

    PictureListFactory() {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
    }

    @Override
    public final EventLiveData<List<RalbeViaPostPictureItem>> invoke() {
        return new EventLiveData<>();
    }
}
