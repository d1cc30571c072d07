/*
 * Wraps a layout whose root is a single FrameLayout in a typed holder: inflate builds the view
 * tree and passes it to bind, which casts the root and stores that one object twice, as the
 * private root and as the public container field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralator.melmeno.R;
import androidx.viewbinding.ViewBinding;

public final class AddPictureDummyHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private AddPictureDummyHolderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPictureDummyHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root, not the
    // parent. The parent only supplies layout params, and attaching happens once, explicitly,
    // below.
    View root = inflater.inflate(R.layout.add_picture_dummy_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPictureDummyHolderBinding bind(@NonNull View rootView) {
    // No child lookup happens here, so null is the only input checked. A root that is not a
    // FrameLayout fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout container = (FrameLayout) rootView;

    return new AddPictureDummyHolderBinding((FrameLayout) rootView, container);
  }
}
