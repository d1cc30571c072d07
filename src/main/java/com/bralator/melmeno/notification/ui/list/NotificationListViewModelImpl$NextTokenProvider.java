/*
 * Supplies the holder of the paging token; its null starting value marks the next request as a
 * first page, and the view model stores the token returned with each page.
 */
package com.bralator.melmeno.notification.ui.list;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Creates the holder of the next page token
 */
final class NotificationListViewModelImpl$NextTokenProvider extends Lambda<MutableLiveData<String>> implements Function0<MutableLiveData<String>> {

    public static final NotificationListViewModelImpl$NextTokenProvider INSTANCE = new NotificationListViewModelImpl$NextTokenProvider();

    NotificationListViewModelImpl$NextTokenProvider() {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
    }

    @Override
    public final MutableLiveData<String> invoke() {
        return new MutableLiveData<>();
    }
}
