/*
 * Resolves the primary_500 colour, which PromoCodeView uses for the enabled use button text and
 * the accepted code in the SUCCESS state.
 */
package com.bralator.melmeno.shop.checkout.promo_code_view;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.bralator.melmeno.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * GreenColorProvider implementation to provide primary green color
 */
final class GreenColorProvider extends Lambda<Integer> implements Function0<Integer> {

    final Context context;

    GreenColorProvider(Context context) {
        // Arity 0 matches Function0.
        super(0);
        this.context = context;
    }

    public final Integer invoke() {
        return ContextCompat.getColor(this.context, R.color.primary_500);
    }
}
