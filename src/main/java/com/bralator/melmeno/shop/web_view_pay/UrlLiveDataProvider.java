package com.bralator.melmeno.shop.web_view_pay;

import app.core.EventLiveData;

import ry.a_2;

import sy.m_2;

// Lazily creates the live data that carries the payment URL.
final class UrlLiveDataProvider extends m_2<EventLiveData<String>> implements a_2<EventLiveData<String>> {
    /**
     * One shared instance is enough because invoke keeps no state between calls.
     */
    public static final UrlLiveDataProvider INSTANCE = new UrlLiveDataProvider();

    UrlLiveDataProvider() {
        super(0);
    }

    @Override
    public final EventLiveData<String> invoke() {
        return new EventLiveData<>();
    }
}
