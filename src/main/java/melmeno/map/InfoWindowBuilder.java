/*
 * Last-location info window that is drawn off-screen into a bitmap. bindLastSeen fills in the
 * title and detection text. captureMapBitmap then measures, lays out and draws the view onto a new
 * ARGB_8888 bitmap and hands it to the callback. Bind before capturing, since the bitmap is a copy
 * of the view's pixels at that moment. The layout is inflated into this view once, in the
 * constructor.
 */
package melmeno.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.PetLastLocationInfoWindowBinding;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class InfoWindowBuilder extends ConstraintLayout {

  private PetLastLocationInfoWindowBinding binding;

  public InfoWindowBuilder(Context context) {
    super(context);
    PetLastLocationInfoWindowBinding binding = PetLastLocationInfoWindowBinding.inflate(
        LayoutInflater.from(context), this,
        true);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
    this.binding = binding;
  }

  public final void captureMapBitmap(Function1<? super Bitmap, Unit> onBitmapCreated) {
    Intrinsics.checkNotNullParameter(onBitmapCreated, "onBitmapCreated");
    // An unmeasured view reports zero height; measure(0, 0) passes UNSPECIFIED specs so the
    // content picks its own size. If the size is still zero, createBitmap throws.
    if (getMeasuredHeight() <= 0) {
      measure(0, 0);
    }

    Bitmap bm = Bitmap.createBitmap(getMeasuredWidth(), getMeasuredHeight(),
        Bitmap.Config.ARGB_8888);

    Canvas bigCanvas = new Canvas(bm);
    // The view must be laid out at its measured size before draw, or its children would have no
    // positions on the canvas.
    layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    draw(bigCanvas);
    onBitmapCreated.invoke(bm);
  }

  /**
   * Shows the pet's name and when it was last detected.
   */
  public final void bindLastSeen(String petName, String lastDetected) {
    Intrinsics.checkNotNullParameter(petName, "petName");
    Intrinsics.checkNotNullParameter(lastDetected, "lastDetected");
    // The title is a format string resource with the pet name as its argument.
    binding.lastLocationInfoWindowTitle.setText(getContext().getString(
        com.bralator.melmeno.R.string.MAP_LAST_LOCATION_TOOLTIP_TITLE, petName));
    binding.lastDetectedTextView.setText(lastDetected);
  }
}
