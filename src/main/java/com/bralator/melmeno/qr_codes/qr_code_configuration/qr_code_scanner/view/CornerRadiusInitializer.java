/*
 * Supplies the overlay's corner radius as 12 times the display density, giving pixels for a 12dp
 * radius.
 */
package com.bralator.melmeno.qr_codes.qr_code_configuration.qr_code_scanner.view;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class CornerRadiusInitializer extends Lambda<Float> implements Function0<Float> {
    final Context context;

    CornerRadiusInitializer(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Float invoke() {
        // For density 3.0 this returns 36.0F.
        return this.context.getResources().getDisplayMetrics().density * 12.0F;
    }
}
