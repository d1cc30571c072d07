/*
 * Resolves the grey_cool_400 color against the captured context; Toolbar wraps it in a Kotlin
 * lazy, so it runs once, on the first disableRightAction.
 */
package com.bralator.melmeno.ui;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.bralator.melmeno.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ToolbarDisabledColor extends Lambda<Integer> implements Function0<Integer> {
    final Context $context;

    ToolbarDisabledColor(Context context) {
        super(0);
        this.$context = context;
    }

    @Override
    public final Integer invoke() {
        return ContextCompat.getColor(this.$context, R.color.grey_cool_400);
    }
}
