/*
 * A no-argument function for a lazy holder; invoke returns a fresh empty EventLiveData that
 * carries a URL string.
 */
package com.bralator.melmeno.shop.web_view_pay;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// Lazily creates the live data that carries the payment URL.
final class UrlLiveDataProvider extends Lambda<EventLiveData<String>> implements Function0<EventLiveData<String>> {
    /**
     * Stateless, so a single shared instance serves every lazy holder.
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
