package com.bralator.melmeno.ui;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.bralator.melmeno.R;

import ry.a_2;

import sy.m_2;

/**
 * Gives the right-action text colour when disabled, resolved from grey_cool_400 in invoke.
 */
final class ToolbarDisabledColor extends m_2<Integer> implements a_2<Integer> {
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
