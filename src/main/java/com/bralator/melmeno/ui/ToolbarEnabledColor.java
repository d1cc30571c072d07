package com.bralator.melmeno.ui;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.bralator.melmeno.R;

import ry.a_2;

import sy.m_2;

/**
 * Gives the default right-action text colour when enabled, resolved from primary_500 in invoke.
 */
final class ToolbarEnabledColor extends m_2<Integer> implements a_2<Integer> {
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
