/*
 * Supplies the near-someone card background to the indicator view's lazy, loading it from the
 * captured context only when that lazy is first read.
 */
package com.bralator.melmeno.beacon.view;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.bralator.melmeno.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InRangeBackground extends Lambda<Drawable> implements Function0<Drawable> {
    final Context context;

    InRangeBackground(final Context context) {
        // An arity of zero matches Function0's no-argument invoke.
        super(0);
        this.context = context;
    }

    @Override
    public final Drawable invoke() {
        return ContextCompat.getDrawable(this.context, R.drawable.beacon_distance_layout_bg_near_someone);
    }
}
