package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralator.melmeno.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binds loading_view: a FrameLayout root that its callers only show and hide.
 */
public final class LoadingViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  private LoadingViewBinding(@NonNull FrameLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if the root is not a FrameLayout.
   */
  @NonNull
  public static LoadingViewBinding bind(@NonNull View rootView) {
    return new LoadingViewBinding((FrameLayout) rootView);
  }
}
