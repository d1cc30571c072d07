/*
 * Factory for the lazy openFileUri field; the EventLiveData it returns carries the content Uri of
 * a downloaded attachment when its action is tapped.
 */
package com.bralator.melmeno.medical_documentation.presentation.record_details;

import android.net.Uri;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class OpenFileUriInit extends Lambda<EventLiveData<Uri>> implements Function0<EventLiveData<Uri>> {
    public static final OpenFileUriInit INSTANCE = new OpenFileUriInit();

    OpenFileUriInit() {
        super(0);
    }

    @Override
    public final EventLiveData<Uri> invoke() {
        return new EventLiveData<>();
    }
}
