/*
 * Resolves R.color.error as an int colour; PromoCodeView builds a lazy holder over it and exposes
 * it through getWrongCodeTextColor.
 */
package com.bralator.melmeno.shop.checkout.promo_code_view;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.bralator.melmeno.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class WrongCodeTextColorProvider extends Lambda<Integer> implements Function0<Integer> {
 final Context context;

 WrongCodeTextColorProvider(Context context) {
  // Arity 0 matches Function0.
  super(0);
  this.context = context;
 }

 public final Integer invoke() {
  return ContextCompat.getColor(this.context, R.color.error);
 }
}
