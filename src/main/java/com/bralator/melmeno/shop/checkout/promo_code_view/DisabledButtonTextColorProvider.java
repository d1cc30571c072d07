/*
 * Resolves the grey_text_placeholder colour, which PromoCodeView gives the use-code button text
 * while no usable code is entered.
 */
package com.bralator.melmeno.shop.checkout.promo_code_view;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.bralator.melmeno.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class DisabledButtonTextColorProvider extends Lambda<Integer> implements Function0<Integer> {

    final Context context;

    DisabledButtonTextColorProvider(Context context) {
        // Arity 0 matches the no-argument invoke that Function0 requires.
        super(0);
        this.context = context;
    }

    public final Integer invoke() {
        return ContextCompat.getColor(this.context, R.color.grey_text_placeholder);
    }
}
