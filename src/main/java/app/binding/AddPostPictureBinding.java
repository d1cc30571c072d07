/*
 * Wraps a ConstraintLayout root and the single RecyclerView found beneath it, so callers get the
 * list without a manual lookup; bind is the only way to build an instance.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bralator.melmeno.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddPostPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView addPostPictureRecyclerView;

  private AddPostPictureBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final RecyclerView addPostPictureRecyclerView) {
    this.rootView = rootView;
    this.addPostPictureRecyclerView = addPostPictureRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPostPictureBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
    // With one required child, the labeled block has a single exit: a missing id jumps straight to
    // the throw, which names addPostPictureRecyclerView.
    id = R.id.addPostPictureRecyclerView;
    RecyclerView addPostPictureRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (addPostPictureRecyclerView == null) {
      break missingId;
    }

    // The root is cast rather than checked, so a root that is not a ConstraintLayout fails with
    // ClassCastException.
    return new AddPostPictureBinding((ConstraintLayout) rootView, addPostPictureRecyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
