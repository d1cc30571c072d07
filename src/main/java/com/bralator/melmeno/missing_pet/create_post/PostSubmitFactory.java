/*
 * Returns an empty EventLiveData of RalbeViaPost on invoke; WhatHappenedViewModelImpl builds the
 * stream that clearDraft posts the assembled post on from INSTANCE via LazyKt.lazy.
 */
package com.bralator.melmeno.missing_pet.create_post;

import app.core.EventLiveData;
import app.ralbevia.model.RalbeViaPost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PostSubmitFactory extends Lambda<EventLiveData<RalbeViaPost>> implements Function0<EventLiveData<RalbeViaPost>> {
    public static final PostSubmitFactory INSTANCE = new PostSubmitFactory();

    PostSubmitFactory() {
        // Arity 0, matching the argument-free invoke.
        super(0);
    }

    @Override
    public final EventLiveData<RalbeViaPost> invoke() {
        return new EventLiveData<>();
    }
}
