/*
 * Builds the overlay's cutout Paint on first draw: with SRC_OUT, a transparent color and
 * anti-aliasing it erases the dimmed background where the rounded square is painted.
 */
package com.bralator.melmeno.qr_codes.qr_code_configuration.qr_code_scanner.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import androidx.core.content.ContextCompat;

import com.bralator.melmeno.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class TransparentPaintInitializer extends Lambda<Paint> implements Function0<Paint> {
    final Context context;

    @Override
    public final Paint invoke() {
        Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(context, R.color.transparent));
        // SRC_OUT multiplies the source by one minus destination alpha; with a transparent source
        // every covered pixel ends fully transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        paint.setAntiAlias(true);
        return paint;
    }

    TransparentPaintInitializer(Context context) {
        super(0);
        this.context = context;
    }
}
