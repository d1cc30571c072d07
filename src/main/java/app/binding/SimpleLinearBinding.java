/*
 * Wraps a view that must be a LinearLayout and exposes it as the root, looking up no children.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class SimpleLinearBinding implements ViewBinding {
  private final LinearLayout rootView;

  private SimpleLinearBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SimpleLinearBinding bind(View rootView) {
    // Unlike the other bind methods here, a null root is rejected up front with a message naming
    // the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SimpleLinearBinding((LinearLayout) rootView);
  }
}
