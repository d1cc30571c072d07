/*
 * Wraps an already inflated card view as a view binding with no child views; bind rejects null
 * with a NullPointerException and casts the view, so a view of another type fails with
 * ClassCastException.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  private CardViewBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CardViewBinding((MaterialCardView) rootView);
  }
}
