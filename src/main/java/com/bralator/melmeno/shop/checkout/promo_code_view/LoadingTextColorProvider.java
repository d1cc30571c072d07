/*
 * Resolves grey_cool_600 as an int colour boxed to Integer; PromoCodeView applies it to the
 * accepted code text while a request is IN_PROGRESS.
 */
package com.bralator.melmeno.shop.checkout.promo_code_view;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.bralator.melmeno.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * LoadingTextColorProvider implementation to provide cool grey color
 */
final class LoadingTextColorProvider extends Lambda<Integer> implements Function0<Integer> {

    final Context context;

    LoadingTextColorProvider(Context context) {
        // Arity 0 matches Function0.
        super(0);
        this.context = context;
    }

    public final Integer invoke() {
        return ContextCompat.getColor(this.context, R.color.grey_cool_600);
    }
}
