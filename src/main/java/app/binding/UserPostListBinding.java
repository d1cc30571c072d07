/*
 * Binds a FrameLayout-rooted post list holding an empty-list TextView, a shimmer placeholder
 * layout and the RecyclerView of posts; it stores references only and decides nothing about which
 * of them is shown. bind resolves the three ids in order and throws a NullPointerException naming
 * the first one it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bralator.melmeno.R;

public final class UserPostListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyListText;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final RecyclerView postRecyclerView;

  private UserPostListBinding(@NonNull final FrameLayout rootView,
      @NonNull final TextView emptyListText, @NonNull final ShimmerFrameLayout shimmerLayout,
      @NonNull final RecyclerView postRecyclerView) {
    this.rootView = rootView;
    this.emptyListText = emptyListText;
    this.shimmerLayout = shimmerLayout;
    this.postRecyclerView = postRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPostListBinding bind(@NonNull final View rootView) {
    int id;
    // Example: with the TextView and shimmer found but no RecyclerView, id ends as
    // R.id.userPostRecyclerView, the block is left, and that id's resource name fills the message.
    missingId: {
      id = R.id.userPostListEmptyListTextView;
      TextView emptyListText = ViewBindings.findChildViewById(rootView, id);
      if (emptyListText == null) {
        break missingId;
      }

      id = R.id.userPostListShimmerFrameLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.userPostRecyclerView;
      RecyclerView postRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (postRecyclerView == null) {
        break missingId;
      }

      // The FrameLayout cast requires the bound view to be the layout root.
      return new UserPostListBinding((FrameLayout) rootView, emptyListText, shimmerLayout,
          postRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
