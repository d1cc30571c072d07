/*
 * Creates an empty EventLiveData of strings on each invoke. The configuration view model lazily
 * wraps the shared INSTANCE to back the stream that observeTitle returns.
 */
package com.bralator.melmeno.qr_codes.qr_code_configuration;

import app.core.EventLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MessageEventFactory extends Lambda<EventLiveData<String>> implements Function0<EventLiveData<String>> {
    public static final MessageEventFactory INSTANCE = new MessageEventFactory();

    MessageEventFactory() {
        super(0);
    }

    @Override
    public final EventLiveData<String> invoke() {
        return new EventLiveData<>();
    }
}
