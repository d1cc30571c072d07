/*
 * Inflates or binds the add-post activity layout and exposes two parts: its toolbar, wrapped in
 * its own binding, and the frame that hosts the screen's fragments. Both inflate overloads end in
 * bind, which checks the children in a fixed order and throws if one is missing, so a returned
 * instance always holds every view.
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

public final class AddPostBinding2 implements ViewBinding {
  /**
   * The root view of the inflated binding hierarchy.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * The toolbar of the "Add Post" screen.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * A container where the selected fragment in the "Add Post" activity is added.
   */
  @NonNull
  public final FrameLayout container;

  private AddPostBinding2(@NonNull ConstraintLayout root, @NonNull ToolbarBinding toolbar,
      @NonNull FrameLayout container) {
    this.root = root;
    this.toolbar = toolbar;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AddPostBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPostBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params come from it. Attaching is left false here and
    // done by hand below, so bind receives the inflated root, not the parent. If attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_add_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPostBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addPostActivityToolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.addPostContainer;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new AddPostBinding2((ConstraintLayout) rootView, binding_toolbar, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
