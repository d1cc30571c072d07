/*
 * Inflates or wraps a profile screen layout with a ConstraintLayout root, holding a nested
 * ToolbarBinding and a FrameLayout container. The one-argument inflate delegates to the
 * three-argument one with no parent; that one inflates unattached, optionally adds the root to
 * parent, and calls bind. bind finds the toolbar's root view by id, binds it through
 * ToolbarBinding.bind, then finds the container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class UserProfileActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built from the view with id userProfileActivityToolbar, not a plain view
   * reference.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final FrameLayout userProfileContainer;

  private UserProfileActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding toolbar, @NonNull FrameLayout userProfileContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.userProfileContainer = userProfileContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileActivityBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.userProfileActivityToolbar;
      View userProfileActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (userProfileActivityToolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs before the container lookup, so any exception it throws
      // propagates straight out and the container is never checked; id is reassigned only after
      // this call.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(userProfileActivityToolbar);

      id = R.id.userProfileContainer;
      FrameLayout userProfileContainer = ViewBindings.findChildViewById(rootView, id);
      if (userProfileContainer == null) {
        break missingId;
      }

      return new UserProfileActivityBinding((ConstraintLayout) rootView, binding_toolbar,
          userProfileContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
