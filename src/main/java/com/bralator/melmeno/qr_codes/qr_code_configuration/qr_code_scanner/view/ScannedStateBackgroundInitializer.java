/*
 * Loads primary_500_12dp_radius_shape as the state label's background once the view reaches
 * SCANNED; nothing is loaded if that state never occurs, as the Lazy defers the call.
 */
package com.bralator.melmeno.qr_codes.qr_code_configuration.qr_code_scanner.view;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.bralator.melmeno.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ScannedStateBackgroundInitializer extends Lambda<Drawable> implements Function0<Drawable> {
    final Context context;

    ScannedStateBackgroundInitializer(Context context) {
        // Arity zero, as Function0 requires.
        super(0);
        this.context = context;
    }

    @Override
    public final Drawable invoke() {
        return ContextCompat.getDrawable(this.context, R.drawable.primary_500_12dp_radius_shape);
    }
}
