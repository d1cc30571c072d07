/*
 * Resolves the IDLE label text; it is the first text the state view displays, since its
 * constructor applies the IDLE state.
 */
package com.bralator.melmeno.qr_codes.qr_code_configuration.qr_code_scanner.view;

import android.content.Context;

import com.bralator.melmeno.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class IdleStateTextInitializer extends Lambda<String> implements Function0<String> {
    final Context context;

    IdleStateTextInitializer(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final String invoke() {
        // Looked up once; the Lazy returns this String thereafter.
        return this.context.getString(R.string.CONFIGURE_NAMEPLATES_SCAN_QR_SCANNING_INITIAL_LABEL);
    }
}
