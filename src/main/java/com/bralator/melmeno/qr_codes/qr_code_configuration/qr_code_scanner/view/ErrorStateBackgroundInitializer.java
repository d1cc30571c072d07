/*
 * Loads red_12dp_radius_shape as the state label's background in the ERROR state, on first use
 * only, since the owning Lazy caches the returned Drawable.
 */
package com.bralator.melmeno.qr_codes.qr_code_configuration.qr_code_scanner.view;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.bralator.melmeno.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ErrorStateBackgroundInitializer extends Lambda<Drawable> implements Function0<Drawable> {
    final Context context;

    ErrorStateBackgroundInitializer(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Drawable invoke() {
        // The Context is the one passed to the state view's constructor.
        return ContextCompat.getDrawable(this.context, R.drawable.red_12dp_radius_shape);
    }
}
