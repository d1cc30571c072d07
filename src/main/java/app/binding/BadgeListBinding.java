/*
 * Wraps a view tree whose root is a FrameLayout and holds a typed reference to its RecyclerView
 * child. The static bind method does the lookup once, so callers can use badgeList and getRoot
 * directly instead of searching the tree again.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bralator.melmeno.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BadgeListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView badgeList;

  private BadgeListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView badgeList) {
    this.rootView = rootView;
    this.badgeList = badgeList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeListBinding bind(@NonNull View rootView) {
    int id; // last id looked up, reported if its view is missing
    // A break out of this block skips the return and lands on the error path, with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.badgeList;
      RecyclerView badgeList = ViewBindings.findChildViewById(rootView, id);
      if (badgeList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a FrameLayout.
      return new BadgeListBinding((FrameLayout) rootView, badgeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
