package com.bralator.melmeno.notification.ui.list;

import androidx.lifecycle.w_2;

import app.notification2.HomeTab;

import ry.a_2;

import sy.m_2;

/**
 * Creates the holder of the selected tab
 */
final class NotificationListViewModelImpl$SelectedTabProvider extends m_2<w_2<HomeTab>> implements a_2<w_2<HomeTab>> {

    public static final NotificationListViewModelImpl$SelectedTabProvider INSTANCE = new NotificationListViewModelImpl$SelectedTabProvider();

    NotificationListViewModelImpl$SelectedTabProvider() {
        super(0);
    }

    @Override
    public final w_2<HomeTab> invoke() {
        // This creates a holder with no tab. Until selectTab sets one, loads do nothing and the
        // icon and title use defaults.
        return new w_2<>();
    }
}
