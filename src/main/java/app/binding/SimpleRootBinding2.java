/*
 * Wraps a layout that exposes no child views, only its ConstraintLayout root. bind checks for null
 * explicitly because @NonNull is not enforced at runtime, and then casts the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding for a layout with only a root view. */
public final class SimpleRootBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private SimpleRootBinding2(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleRootBinding2 bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SimpleRootBinding2((ConstraintLayout) rootView);
  }
}
