/*
 * Builds an empty MutableLiveData for the QR id; onStart's choice of title and body depends on
 * whether it holds a value.
 */
package com.bralator.melmeno.activities;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class QrIdHolderFactory extends Lambda<MutableLiveData<String>>
        implements Function0<MutableLiveData<String>> {
    public static final QrIdHolderFactory INSTANCE = new QrIdHolderFactory();

    QrIdHolderFactory() {
        super(0);
    }

    @Override
    public final MutableLiveData<String> invoke() {
        return new MutableLiveData<>();
    }
}
