/*
 * Zero-argument Kotlin function that returns a new HandlerThread named "delayHandlerThread" on
 * each call; the view model keeps one per instance by wrapping INSTANCE in a Lazy.
 */
package com.bralator.melmeno.pairing;

import android.os.HandlerThread;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class HandlerThreadFactory extends Lambda<HandlerThread> implements Function0<HandlerThread> {
    public static final HandlerThreadFactory INSTANCE = new HandlerThreadFactory();

    HandlerThreadFactory() {
        super(0);
    }

    @Override
    public final HandlerThread invoke() {
        return new HandlerThread("delayHandlerThread");
    }
}
