/*
 * Wraps a layout that consists only of a FrameLayout, exposing that one view both as the root and
 * as container.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class FrameContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private FrameContainerBinding(@NonNull final FrameLayout rootView,
      @NonNull final FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameContainerBinding bind(@NonNull final View rootView) {
    // Without this check a null would pass the cast below and be stored, because casting null
    // never throws and no child lookup runs here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root, so container and getRoot() always return the identical view.
    FrameLayout container = (FrameLayout) rootView;

    return new FrameContainerBinding((FrameLayout) rootView, container);
  }
}
