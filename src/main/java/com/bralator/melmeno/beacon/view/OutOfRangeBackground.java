/*
 * Function0 behind the indicator view's out-of-range lazy; that drawable is also reused for
 * in-range beacons whose distance band is unknown.
 */
package com.bralator.melmeno.beacon.view;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.bralator.melmeno.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class OutOfRangeBackground extends Lambda<Drawable> implements Function0<Drawable> {
    final Context context;

    OutOfRangeBackground(final Context context) {
        // Zero arity, since invoke takes no arguments.
        super(0);
        this.context = context;
    }

    @Override
    public final Drawable invoke() {
        return ContextCompat.getDrawable(this.context, R.drawable.beacon_distance_layout_bg_out_of_range);
    }
}
