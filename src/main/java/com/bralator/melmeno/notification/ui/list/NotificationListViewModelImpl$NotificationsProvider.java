package com.bralator.melmeno.notification.ui.list;

import androidx.lifecycle.w_2;

import com.bralator.melmeno.notification.data.model.remote.NotificationDto;

import java.util.List;

import ry.a_2;

import sy.m_2;

/**
 * Creates the holder of the loaded notifications
 */
final class NotificationListViewModelImpl$NotificationsProvider extends m_2<w_2<List<NotificationDto>>> implements a_2<w_2<List<NotificationDto>>> {

    public static final NotificationListViewModelImpl$NotificationsProvider INSTANCE = new NotificationListViewModelImpl$NotificationsProvider();

    NotificationListViewModelImpl$NotificationsProvider() {
        super(0);
    }

    @Override
    public final w_2<List<NotificationDto>> invoke() {
        // This starts with no list. The first loaded page becomes the list, later pages are
        // appended, and reload empties it without setting it to null.
        return new w_2<>();
    }
}
