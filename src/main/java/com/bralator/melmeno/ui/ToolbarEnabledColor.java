/*
 * Resolves primary_500 against the captured context; Toolbar wraps it in a Kotlin lazy and uses
 * the result in enableRightAction when no right text color was set.
 */
package com.bralator.melmeno.ui;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.bralator.melmeno.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ToolbarEnabledColor extends Lambda<Integer> implements Function0<Integer> {
    final Context $context;

    ToolbarEnabledColor(Context context) {
        super(0);
        this.$context = context;
    }

    @Override
    public final Integer invoke() {
        return ContextCompat.getColor(this.$context, R.color.primary_500);
    }
}
