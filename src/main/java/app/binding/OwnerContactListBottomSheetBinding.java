/*
 * Binds the owner_contact_list_bottom_sheet_fragment layout: a contact RecyclerView, a
 * ShimmerFrameLayout, a title and a button under a ConstraintLayout root. inflate builds the tree
 * and passes it to bind. bind finds the four children in a fixed order and throws with the
 * resource name of the first ID it does not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bralator.melmeno.R;

public final class OwnerContactListBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView ownerContactListRecyclerView;

  @NonNull
  public final ShimmerFrameLayout ownerContactListShimmerLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button writeToAllAtOnceButton;

  private OwnerContactListBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView ownerContactListRecyclerView,
      @NonNull ShimmerFrameLayout ownerContactListShimmerLayout, @NonNull TextView title,
      @NonNull Button writeToAllAtOnceButton) {
    this.rootView = rootView;
    this.ownerContactListRecyclerView = ownerContactListRecyclerView;
    this.ownerContactListShimmerLayout = ownerContactListShimmerLayout;
    this.title = title;
    this.writeToAllAtOnceButton = writeToAllAtOnceButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OwnerContactListBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so parent only supplies layout params. When attachToParent is true,
    // parent must be non-null, or the addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.owner_contact_list_bottom_sheet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OwnerContactListBottomSheetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.ownerContactListRecyclerView;
      // Lookups run RecyclerView, shimmer layout, title, then button. Only the first missing one
      // in that order is reported.
      RecyclerView ownerContactListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ownerContactListRecyclerView == null) {
        break missingId;
      }

      id = R.id.ownerContactListShimmerLayout;
      // The view with this ID must be a com.facebook.shimmer ShimmerFrameLayout, or the assignment
      // throws ClassCastException.
      ShimmerFrameLayout ownerContactListShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (ownerContactListShimmerLayout == null) {
        break missingId;
      }

      id = R.id.title;
      // R.id.title is one shared ID. The search stays under this rootView, so a title in another
      // layout is never picked up here.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.writeToAllAtOnceButton;
      Button writeToAllAtOnceButton = ViewBindings.findChildViewById(rootView, id);
      if (writeToAllAtOnceButton == null) {
        break missingId;
      }

      // Reached only when all four views were found. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new OwnerContactListBottomSheetBinding((ConstraintLayout) rootView,
          ownerContactListRecyclerView, ownerContactListShimmerLayout, title,
          writeToAllAtOnceButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
