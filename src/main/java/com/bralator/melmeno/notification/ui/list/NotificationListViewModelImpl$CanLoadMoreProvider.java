/*
 * Supplies the lazily created flag that gates further page requests; it already holds TRUE, so the
 * first scroll check in the list view model can start a load.
 */
package com.bralator.melmeno.notification.ui.list;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Creates the can load more flag, initially true
 */
final class NotificationListViewModelImpl$CanLoadMoreProvider extends Lambda<MutableLiveData<Boolean>> implements Function0<MutableLiveData<Boolean>> {

    public static final NotificationListViewModelImpl$CanLoadMoreProvider INSTANCE = new NotificationListViewModelImpl$CanLoadMoreProvider();

    NotificationListViewModelImpl$CanLoadMoreProvider() {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
    }

    @Override
    public final MutableLiveData<Boolean> invoke() {
        return new MutableLiveData<>(Boolean.TRUE);
    }
}
