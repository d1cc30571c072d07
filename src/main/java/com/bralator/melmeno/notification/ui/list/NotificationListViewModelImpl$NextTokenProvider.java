package com.bralator.melmeno.notification.ui.list;

import androidx.lifecycle.w_2;

import ry.a_2;

import sy.m_2;

/**
 * Creates the holder of the next page token
 */
final class NotificationListViewModelImpl$NextTokenProvider extends m_2<w_2<String>> implements a_2<w_2<String>> {

    public static final NotificationListViewModelImpl$NextTokenProvider INSTANCE = new NotificationListViewModelImpl$NextTokenProvider();

    NotificationListViewModelImpl$NextTokenProvider() {
        super(0);
    }

    @Override
    public final w_2<String> invoke() {
        // This starts with no token, which loads treat as the first page. Reload clears it back to
        // null.
        return new w_2<>();
    }
}
