/*
 * Wraps a FrameLayout root with no child lookups; bind rejects null and casts.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding that holds only its root view.
 */
public final class RootFrameLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private RootFrameLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RootFrameLayoutBinding bind(@NonNull View rootView) {
    // Null is rejected here with a message naming the parameter, rather than failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a FrameLayout throws ClassCastException here.
    return new RootFrameLayoutBinding((FrameLayout) rootView);
  }
}
