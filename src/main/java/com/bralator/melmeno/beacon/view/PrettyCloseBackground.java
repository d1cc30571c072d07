/*
 * Produces the pretty-close background for the in-range card; the indicator view's lazy calls
 * invoke at most once and caches the result.
 */
package com.bralator.melmeno.beacon.view;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.bralator.melmeno.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PrettyCloseBackground extends Lambda<Drawable> implements Function0<Drawable> {
    final Context context;

    PrettyCloseBackground(final Context context) {
        // Zero arity, because invoke takes no arguments.
        super(0);
        this.context = context;
    }

    @Override
    public final Drawable invoke() {
        return ContextCompat.getDrawable(this.context, R.drawable.beacon_distance_layout_bg_pretty_close);
    }
}
