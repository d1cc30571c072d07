package com.bralator.melmeno.shop.checkout.promo_code_view;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.bralator.melmeno.R;

import ry.a_2;

import sy.m_2;

final class WrongCodeTextColorProvider extends m_2<Integer> implements a_2<Integer> {
 final Context context;

 WrongCodeTextColorProvider(Context context) {
  super(0);
  this.context = context;
 }

 /**
  * Resolved from the error colour resource against the stored context.
  */
 public final Integer invoke() {
  return ContextCompat.getColor(this.context, R.color.error);
 }
}
