/*
 * Pre-draw hook that AddPetHolder attaches on each bind to resize its dummy background.
 */
package app.pet.holder;

import android.view.View;
import android.view.ViewTreeObserver;

import app.location2.DimensionUtils;

/** Once the view has been measured, sets its height to 203dp and stops listening. */
public final class SizeOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
  private final View view;

  public SizeOnPreDrawListener(View view) {
    this.view = view;
  }

  @Override
  public boolean onPreDraw() {
    // A positive measured width or height is enough. Until then the listener stays registered and
    // the frame draws unchanged.
    if (this.view.getMeasuredWidth() > 0 || this.view.getMeasuredHeight() > 0) {
      this.view.getViewTreeObserver().removeOnPreDrawListener(this);
      View target = this.view;
      int height = DimensionUtils.dpToPx(203.0F);
      target.getLayoutParams().height = height;
      if (!target.isInLayout()) {
        target.requestLayout();
      }
    }

    // Returning true lets the current frame draw in every case; the new height takes effect on the
    // following layout.
    return true;
  }
}
