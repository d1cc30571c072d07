/*
 * Kotlin Function0 singleton that builds a new empty EventLiveData for category lists;
 * CategoryViewModelImpl passes INSTANCE to LazyKt.lazy, so the holder is created only when first
 * read.
 */
package com.bralator.melmeno.zendesk.ui.categories;

import app.core.EventLiveData;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import zendesk.support.Category;

final class CategoryEventsFactory extends Lambda<EventLiveData<List<? extends Category>>>
        implements Function0<EventLiveData<List<? extends Category>>> {
    public static final CategoryEventsFactory INSTANCE = new CategoryEventsFactory();

    CategoryEventsFactory() {
        super(0);
    }

    @Override
    public final EventLiveData<List<? extends Category>> invoke() {
        return new EventLiveData<>();
    }
}
