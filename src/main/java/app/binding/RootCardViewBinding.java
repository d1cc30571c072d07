/*
 * Wraps a view that must be a MaterialCardView and exposes no children, so bind only checks for
 * null and casts.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding that holds only its root view.
 */
public final class RootCardViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  private RootCardViewBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RootCardViewBinding bind(@NonNull View rootView) {
    // A null root fails here, before the cast, with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new RootCardViewBinding((MaterialCardView) rootView);
  }
}
