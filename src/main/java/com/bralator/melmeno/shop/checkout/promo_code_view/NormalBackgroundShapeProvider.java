package com.bralator.melmeno.shop.checkout.promo_code_view;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.bralator.melmeno.R;

import ry.a_2;

import sy.m_2;

/**
 * Supplies the container background for the IDLE state and for an unfocused field.
 */
final class NormalBackgroundShapeProvider extends m_2<Drawable> implements a_2<Drawable> {
    final Context context;

    NormalBackgroundShapeProvider(Context context) {
        super(0);
        this.context = context;
    }

    public final Drawable invoke() {
        return ContextCompat.getDrawable(this.context, R.drawable.white_12dp_all_corner_radius_shape);
    }
}
