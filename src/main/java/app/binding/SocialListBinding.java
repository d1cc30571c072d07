/*
 * Binds a list screen whose ConstraintLayout root holds a toolbar, a shimmer placeholder layout, a
 * RecyclerView and a SwipeRefreshLayout. bind looks up those four children by id and returns them
 * as fields, or throws naming the first id that is missing. getRoot returns the root it was given.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bralator.melmeno.R;
import com.bralator.melmeno.ui.Toolbar;

public final class SocialListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field names differ from their ids: toolbar is bound from R.id.discoverListToolbar and
   * shimmerLayout from R.id.discoverShimmerLayout. Searching the layout for the field name will
   * not find them, and renaming either id means changing the lookup below.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private SocialListBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.shimmerLayout = shimmerLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      // The Toolbar type here is the app's own class imported above, not the platform or AppCompat
      // toolbar; the assignment casts to it.
      id = R.id.discoverListToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.discoverShimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // Lookups run in field order; if both the RecyclerView and the SwipeRefreshLayout are
      // absent, the message names socialRecyclerView only.
      id = R.id.socialRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.socialSwipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root cast happens only after all four children were found; a root of another type
      // throws ClassCastException here.
      return new SocialListBinding((ConstraintLayout) rootView, toolbar, shimmerLayout,
          recyclerView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
