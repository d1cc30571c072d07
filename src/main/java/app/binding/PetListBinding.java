/*
 * Binds an already inflated FrameLayout root and gives typed access to a TextView and a
 * RecyclerView inside it. bind finds both ids in order and throws naming the first one missing.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

/**
 * View binding for a layout with a {@link FrameLayout} root.
 */
@SuppressWarnings("PMD")
public final class PetListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyListTextView;

  @NonNull
  public final RecyclerView petList;

  private PetListBinding(@NonNull final FrameLayout rootView,
      @NonNull final TextView emptyListTextView, @NonNull final RecyclerView petList) {
    this.rootView = rootView;
    this.emptyListTextView = emptyListTextView;
    this.petList = petList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No inflate method exists here, so callers pass a view they inflated. It must be a FrameLayout,
   * or the cast at the constructor call throws ClassCastException.
   */
  @NonNull
  public static PetListBinding bind(@NonNull final View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    // A missing emptyListTextView is reported even when petList is also absent, since the lookups
    // stop at the first null.
    missingId: {
      id = R.id.emptyListTextView;
      TextView emptyListTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyListTextView == null) {
        break missingId;
      }

      id = R.id.petList;
      RecyclerView petList = ViewBindings.findChildViewById(rootView, id);
      if (petList == null) {
        break missingId;
      }

      // Both children have been found by this point, so the only remaining failure is the
      // FrameLayout cast of the root.
      return new PetListBinding((FrameLayout) rootView, emptyListTextView, petList);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
