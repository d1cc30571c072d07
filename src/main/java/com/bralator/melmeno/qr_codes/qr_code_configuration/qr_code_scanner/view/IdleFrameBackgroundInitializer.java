/*
 * Loads the qr_frame_idle drawable used as the scanner frame in the IDLE state, the state the view
 * starts in, so this runs during the state view's constructor.
 */
package com.bralator.melmeno.qr_codes.qr_code_configuration.qr_code_scanner.view;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.bralator.melmeno.R;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class IdleFrameBackgroundInitializer extends Lambda<Drawable> implements Function0<Drawable> {
    final Context context;

    IdleFrameBackgroundInitializer(Context context) {
        // Arity zero, as Function0 requires.
        super(0);
        this.context = context;
    }

    @Override
    public final Drawable invoke() {
        return ContextCompat.getDrawable(this.context, R.drawable.qr_frame_idle);
    }
}
