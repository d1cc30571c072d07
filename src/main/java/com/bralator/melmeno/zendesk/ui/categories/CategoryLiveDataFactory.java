/*
 * Kotlin Function0 singleton that creates an empty MutableLiveData for a category list;
 * CategoryViewModelImpl hands INSTANCE to LazyKt.lazy, so its cached category state is built on
 * first access rather than at construction.
 */
package com.bralator.melmeno.zendesk.ui.categories;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import zendesk.support.Category;

final class CategoryLiveDataFactory extends Lambda<MutableLiveData<List<? extends Category>>>
        implements Function0<MutableLiveData<List<? extends Category>>> {
    public static final CategoryLiveDataFactory INSTANCE = new CategoryLiveDataFactory();

    CategoryLiveDataFactory() {
        super(0);
    }

    @Override
    public final MutableLiveData<List<? extends Category>> invoke() {
        return new MutableLiveData<>();
    }
}
