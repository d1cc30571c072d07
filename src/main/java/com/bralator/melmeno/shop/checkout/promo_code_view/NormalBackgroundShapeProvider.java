/*
 * Resolves white_12dp_all_corner_radius_shape, the container background PromoCodeView shows in the
 * IDLE state and when the input loses focus.
 */
package com.bralator.melmeno.shop.checkout.promo_code_view;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.bralator.melmeno.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class NormalBackgroundShapeProvider extends Lambda<Drawable> implements Function0<Drawable> {
    final Context context;

    NormalBackgroundShapeProvider(Context context) {
        // The arity of 0 matches the no-argument invoke.
        super(0);
        this.context = context;
    }

    public final Drawable invoke() {
        return ContextCompat.getDrawable(this.context, R.drawable.white_12dp_all_corner_radius_shape);
    }
}
