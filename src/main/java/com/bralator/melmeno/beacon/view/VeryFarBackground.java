/*
 * Resolves the very-far background for the in-range card through ContextCompat, and is invoked
 * lazily by the indicator view at most once.
 */
package com.bralator.melmeno.beacon.view;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.bralator.melmeno.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class VeryFarBackground extends Lambda<Drawable> implements Function0<Drawable> {
    final Context context;

    VeryFarBackground(final Context context) {
        // Zero arity, because invoke takes no arguments.
        super(0);
        this.context = context;
    }

    @Override
    public final Drawable invoke() {
        return ContextCompat.getDrawable(this.context, R.drawable.beacon_distance_layout_bg_very_far);
    }
}
