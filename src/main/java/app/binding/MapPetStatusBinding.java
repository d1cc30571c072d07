/*
 * Wraps a ConstraintLayout root that has no child references. bind only rejects null and casts, so
 * any view that is not a ConstraintLayout fails with ClassCastException.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MapPetStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MapPetStatusBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapPetStatusBinding bind(@NonNull View rootView) {
    // An explicit check, since no child lookup exists here that would otherwise fail on null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MapPetStatusBinding((ConstraintLayout) rootView);
  }
}
