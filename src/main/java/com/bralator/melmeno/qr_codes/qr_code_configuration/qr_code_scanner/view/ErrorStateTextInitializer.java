/*
 * Resolves the label text shown in the ERROR state from the string resources of the captured
 * Context, once, when the state view first enters ERROR.
 */
package com.bralator.melmeno.qr_codes.qr_code_configuration.qr_code_scanner.view;

import android.content.Context;

import com.bralator.melmeno.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ErrorStateTextInitializer extends Lambda<String> implements Function0<String> {
    final Context context;

    ErrorStateTextInitializer(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final String invoke() {
        // The cached String keeps the locale in effect at first use.
        return this.context.getString(R.string.CONFIGURE_NAMEPLATES_SCAN_QR_SCANNING_WRONG_CODE_LABEL);
    }
}
