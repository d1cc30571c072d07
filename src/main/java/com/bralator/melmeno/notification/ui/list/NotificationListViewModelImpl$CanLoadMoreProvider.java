package com.bralator.melmeno.notification.ui.list;

import androidx.lifecycle.w_2;

import ry.a_2;

import sy.m_2;

/**
 * Creates the can load more flag, initially true
 */
final class NotificationListViewModelImpl$CanLoadMoreProvider extends m_2<w_2<Boolean>> implements a_2<w_2<Boolean>> {

    public static final NotificationListViewModelImpl$CanLoadMoreProvider INSTANCE = new NotificationListViewModelImpl$CanLoadMoreProvider();

    NotificationListViewModelImpl$CanLoadMoreProvider() {
        super(0);
    }

    @Override
    public final w_2<Boolean> invoke() {
        // This starts TRUE so the first scroll threshold can load. After that, it follows whether
        // the last page had a token.
        return new w_2<>(Boolean.TRUE);
    }
}
