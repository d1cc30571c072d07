/*
 * Binds a FrameLayout root to its TextView and RecyclerView children. bind resolves both and
 * throws a NullPointerException naming the first absent ID.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bralator.melmeno.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PetPostListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView petPostListEmptyListTextView;

  @NonNull
  public final RecyclerView petPostRecyclerView;

  private PetPostListBinding(@NonNull FrameLayout rootView,
      @NonNull TextView petPostListEmptyListTextView, @NonNull RecyclerView petPostRecyclerView) {
    this.rootView = rootView;
    this.petPostListEmptyListTextView = petPostListEmptyListTextView;
    this.petPostRecyclerView = petPostRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PetPostListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.petPostListEmptyListTextView;
      TextView petPostListEmptyListTextView = ViewBindings.findChildViewById(rootView, R.id.petPostListEmptyListTextView);
      if (petPostListEmptyListTextView == null) {
        break missingId;
      }

      // Reached only after the TextView lookup succeeded; if both views are absent, the message
      // names petPostListEmptyListTextView instead.
      id = R.id.petPostRecyclerView;
      RecyclerView petPostRecyclerView = ViewBindings.findChildViewById(rootView, R.id.petPostRecyclerView);
      if (petPostRecyclerView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails at this cast with a ClassCastException.
      return new PetPostListBinding((FrameLayout) rootView, petPostListEmptyListTextView,
          petPostRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
