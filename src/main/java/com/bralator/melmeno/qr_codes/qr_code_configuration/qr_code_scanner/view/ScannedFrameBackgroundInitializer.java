/*
 * Loads qr_frame_scanned for the scanner frame in the SCANNED state, where the frame's scale
 * animation is also cleared; created on the first SCANNED state only.
 */
package com.bralator.melmeno.qr_codes.qr_code_configuration.qr_code_scanner.view;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.bralator.melmeno.R;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ScannedFrameBackgroundInitializer extends Lambda<Drawable> implements Function0<Drawable> {
    final Context context;

    ScannedFrameBackgroundInitializer(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Drawable invoke() {
        // The Lazy caches this Drawable for later SCANNED states.
        return ContextCompat.getDrawable(this.context, R.drawable.qr_frame_scanned);
    }
}
