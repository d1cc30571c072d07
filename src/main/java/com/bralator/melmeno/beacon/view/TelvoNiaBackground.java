package com.bralator.melmeno.beacon.view;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.bralator.melmeno.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Background for the MELMENO_QR state, which never consults distance. It is loaded lazily, once
 * per indicator view.
 */
final class TelvoNiaBackground extends Lambda<Drawable> implements Function0<Drawable> {
    final Context context;

    TelvoNiaBackground(final Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Drawable invoke() {
        return ContextCompat.getDrawable(this.context, R.drawable.beacon_with_qr_tag_layout_background);
    }
}
