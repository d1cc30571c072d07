/*
 * Supplies the banner body that PetMapBottomBarBannerView shows for
 * NEAR_ANOTHER_GUARDIAN_OR_PARENT: each invoke reads the near-guardian string through the held
 * context, and the view's lazy wrapper runs it once per view.
 */
package com.bralator.melmeno.pet_map.map.ui;

import android.content.Context;

import com.bralator.melmeno.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NearGuardianBodyProvider extends Lambda<String> implements Function0<String> {
    final Context context;

    NearGuardianBodyProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final String invoke() {
        String string = context.getString(R.string.MAP_NEAR_GUARDIAN_BANNER_BODY);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }
}
