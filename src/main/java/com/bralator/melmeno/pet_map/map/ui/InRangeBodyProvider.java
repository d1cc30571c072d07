/*
 * Supplies the in-range banner body for PetMapBottomBarBannerView: each invoke reads the resource
 * through the held context, and the view wraps it in a lazy value so the lookup runs once per
 * view.
 */
package com.bralator.melmeno.pet_map.map.ui;

import android.content.Context;

import com.bralator.melmeno.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class InRangeBodyProvider extends Lambda<String> implements Function0<String> {
    final Context context;

    InRangeBodyProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final String invoke() {
        String string = context.getString(R.string.MAP_IN_RANGE_BANNER_BODY);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }
}
