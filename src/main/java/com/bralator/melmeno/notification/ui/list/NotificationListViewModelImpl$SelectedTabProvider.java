/*
 * Supplies the holder of the selected tab, null until selectTab runs; while it is null the view
 * model makes no load request and falls back to its default empty icon and title.
 */
package com.bralator.melmeno.notification.ui.list;

import androidx.lifecycle.MutableLiveData;

import app.notification2.HomeTab;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Creates the holder of the selected tab
 */
final class NotificationListViewModelImpl$SelectedTabProvider extends Lambda<MutableLiveData<HomeTab>> implements Function0<MutableLiveData<HomeTab>> {

    public static final NotificationListViewModelImpl$SelectedTabProvider INSTANCE = new NotificationListViewModelImpl$SelectedTabProvider();

    NotificationListViewModelImpl$SelectedTabProvider() {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
    }

    @Override
    public final MutableLiveData<HomeTab> invoke() {
        return new MutableLiveData<>();
    }
}
