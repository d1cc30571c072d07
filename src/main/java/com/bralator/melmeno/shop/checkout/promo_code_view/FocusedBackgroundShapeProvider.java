/*
 * Resolves the promo_code_focus_brackground_shape drawable, which PromoCodeView shows while the
 * input has focus and during the IN_PROGRESS state, loading it once through a lazy holder.
 */
package com.bralator.melmeno.shop.checkout.promo_code_view;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.bralator.melmeno.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class FocusedBackgroundShapeProvider extends Lambda<Drawable> implements Function0<Drawable> {
 final Context context;

 FocusedBackgroundShapeProvider(Context context) {
  super(0);
  this.context = context;
 }

 public final Drawable invoke() {
  return ContextCompat.getDrawable(this.context, R.drawable.promo_code_focus_brackground_shape);
 }
}
