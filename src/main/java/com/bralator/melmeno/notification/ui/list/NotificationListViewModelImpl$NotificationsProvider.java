/*
 * Supplies the holder of the raw notification DTOs loaded so far; its value stays null until a
 * non-empty first page arrives, after which later pages, removals and reload edit that same list
 * in place.
 */
package com.bralator.melmeno.notification.ui.list;

import androidx.lifecycle.MutableLiveData;

import com.bralator.melmeno.notification.data.model.remote.NotificationDto;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Creates the holder of the loaded notifications
 */
final class NotificationListViewModelImpl$NotificationsProvider extends Lambda<MutableLiveData<List<NotificationDto>>> implements Function0<MutableLiveData<List<NotificationDto>>> {

    public static final NotificationListViewModelImpl$NotificationsProvider INSTANCE = new NotificationListViewModelImpl$NotificationsProvider();

    NotificationListViewModelImpl$NotificationsProvider() {
        super(0);
    }

    @Override
    public final MutableLiveData<List<NotificationDto>> invoke() {
        return new MutableLiveData<>();
    }
}
