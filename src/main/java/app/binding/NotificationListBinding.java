/*
 * Binds the notification list screen: a FrameLayout root holding an empty-state view, an error
 * view, a RecyclerView, a SwipeRefreshLayout and a shimmer placeholder. bind resolves the five ids
 * in order and, for the error view, builds a nested ImageTextBinding over that subtree instead of
 * keeping the raw View, so callers reach its children through errorLoadingView. Any absent id ends
 * in a NullPointerException naming it.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bralator.melmeno.R;
import com.bralator.melmeno.notification.ui.list.EmptyNotificationListView;

public final class NotificationListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyNotificationListView emptyListView;

  /**
   * A nested binding, not a View; its root is the view found under R.id.errorLoadingView.
   */
  @NonNull
  public final ImageTextBinding errorLoadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  private NotificationListBinding(@NonNull final FrameLayout rootView,
      @NonNull final EmptyNotificationListView emptyListView,
      @NonNull final ImageTextBinding errorLoadingView, @NonNull final RecyclerView recyclerView,
      @NonNull final SwipeRefreshLayout refreshLayout, @NonNull final ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.emptyListView = emptyListView;
    this.errorLoadingView = errorLoadingView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationListBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.emptyListView;
      EmptyNotificationListView emptyListView = ViewBindings.findChildViewById(rootView, id);
      if (emptyListView == null) {
        break missingId;
      }

      id = R.id.errorLoadingView;
      View errorLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (errorLoadingView == null) {
        break missingId;
      }
      // The nested bind runs before the three remaining lookups, so any exception it raises
      // surfaces before those ids are checked.
      ImageTextBinding binding_errorLoadingView = ImageTextBinding.bind(errorLoadingView);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's FrameLayout root; any other root type throws
      // ClassCastException here even when every child was found.
      return new NotificationListBinding((FrameLayout) rootView, emptyListView,
          binding_errorLoadingView, recyclerView, refreshLayout, shimmerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
