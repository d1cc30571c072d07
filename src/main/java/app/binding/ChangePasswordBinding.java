/*
 * Gives typed access to the change_password_activity layout: its ConstraintLayout root, a
 * FrameLayout container, an ImageView and a Toolbar from the app's own ui package. The
 * one-argument inflate delegates to the three-argument form with no parent. That form inflates the
 * resource, attaches it only on request, and passes the root to bind. bind looks up the three ids
 * in order and builds the binding only if all are present; otherwise it throws naming the missing
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;
import com.bralator.melmeno.ui.Toolbar;

/**
 * View binding for the change_password_activity layout.
 */
@SuppressWarnings("PMD")
public final class ChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout changePasswordContainer;

  @NonNull
  public final ImageView changePasswordDogImageView;

  /**
   * Bound from R.id.changePasswordFragmentToolbar, not from an id named toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  private ChangePasswordBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final FrameLayout changePasswordContainer,
      @NonNull final ImageView changePasswordDogImageView, @NonNull final Toolbar toolbar) {
    this.rootView = rootView;
    this.changePasswordContainer = changePasswordContainer;
    this.changePasswordDogImageView = changePasswordDogImageView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePasswordBinding inflate(@NonNull final LayoutInflater inflater) {
    // With a null parent the inflater has no parent to derive layout params from and nothing is
    // attached, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePasswordBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params suited to that
    // parent, while the addView below leaves the attach decision to the caller.
    final View root = inflater.inflate(R.layout.change_password_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePasswordBinding bind(@NonNull final View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    // The block ends at the first missing id. With the container absent, the exception names
    // changePasswordContainer, and the image and toolbar lookups never run.
    missingId: {
      id = R.id.changePasswordContainer;
      FrameLayout changePasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordContainer == null) {
        break missingId;
      }

      id = R.id.changePasswordDogImageView;
      ImageView changePasswordDogImageView = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordDogImageView == null) {
        break missingId;
      }

      id = R.id.changePasswordFragmentToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires the passed view to be a ConstraintLayout; any other type throws
      // ClassCastException here, after all three lookups have passed.
      return new ChangePasswordBinding((ConstraintLayout) rootView, changePasswordContainer,
          changePasswordDogImageView, toolbar);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
