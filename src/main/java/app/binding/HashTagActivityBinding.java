/*
 * Binds the hashtag activity layout under a ConstraintLayout root: a toolbar holder wrapped in its
 * own ToolbarBinding and a FrameLayout container. The inflate overloads build the view tree from
 * R.layout.activity_hashtag and pass it to bind, so a caller needs only a LayoutInflater to get a
 * ready binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class HashTagActivityBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ToolbarBinding toolbarHolder;

  public final FrameLayout container;

  private HashTagActivityBinding(final ConstraintLayout rootView,
      final ToolbarBinding toolbarHolder, final FrameLayout container) {
    this.rootView = rootView;
    this.toolbarHolder = toolbarHolder;
    this.container = container;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static HashTagActivityBinding inflate(final LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must place getRoot() itself, for example as
    // an activity's content view.
    return inflate(inflater, null, false);
  }

  public static HashTagActivityBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than the parent, which bind
    // needs. A non-null parent still supplies layout params. Attaching is done by hand, so parent
    // must be non-null when attachToParent is true.
    final View root = inflater.inflate(R.layout.activity_hashtag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HashTagActivityBinding bind(final View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.hashTagActivityToolbar;
      View toolbarHolder = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHolder == null) {
        break missingId;
      }
      // The toolbar's children are checked inside ToolbarBinding.bind, before the container lookup
      // runs.
      ToolbarBinding binding_toolbarHolder = ToolbarBinding.bind(toolbarHolder);

      id = R.id.hashTagContainer;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new HashTagActivityBinding((ConstraintLayout) rootView, binding_toolbarHolder,
          container);
    }
    // Names the view left in id by the failed lookup, for example one ending in
    // id/hashTagContainer.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
