/*
 * Holds typed references to the views of a conversation image list rooted in a FrameLayout: a
 * shimmer loading placeholder, a RecyclerView, a swipe-refresh layout and an empty-list text. bind
 * is the only way to build one: it looks up each view below the given root, and getRoot returns
 * that same root so callers can attach or show it.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bralator.melmeno.R;

public final class ConversationImagesBinding implements ViewBinding {
  /**
   * The view passed to bind, kept so getRoot returns that exact instance; all four child fields
   * lie beneath it.
   */
  private final FrameLayout rootView;

  public final ShimmerFrameLayout conversationImageListLoadingView;

  public final RecyclerView conversationImagesRecyclerView;

  public final SwipeRefreshLayout conversationImagesSwipeRefreshLayout;

  public final TextView emptyImageListView;

  /**
   * Private, so every instance comes from bind with all views already checked as present.
   */
  private ConversationImagesBinding(final FrameLayout rootView,
      final ShimmerFrameLayout conversationImageListLoadingView,
      final RecyclerView conversationImagesRecyclerView,
      final SwipeRefreshLayout conversationImagesSwipeRefreshLayout,
      final TextView emptyImageListView) {
    this.rootView = rootView;
    this.conversationImageListLoadingView = conversationImageListLoadingView;
    this.conversationImagesRecyclerView = conversationImagesRecyclerView;
    this.conversationImagesSwipeRefreshLayout = conversationImagesSwipeRefreshLayout;
    this.emptyImageListView = emptyImageListView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ConversationImagesBinding bind(final View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup leaves this labeled block with id still naming that view. The block
    // returns only when all four are found, so the code after it runs only for the missing case.
    missingId: {
      id = R.id.conversationImageListLoadingView;
      ShimmerFrameLayout conversationImageListLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (conversationImageListLoadingView == null) {
        break missingId;
      }

      id = R.id.conversationImagesRecyclerView;
      RecyclerView conversationImagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (conversationImagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.conversationImagesSwipeRefreshLayout;
      SwipeRefreshLayout conversationImagesSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (conversationImagesSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.emptyImageListView;
      TextView emptyImageListView = ViewBindings.findChildViewById(rootView, id);
      if (emptyImageListView == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds. A root that is not a FrameLayout throws
      // ClassCastException here rather than the missing-view error.
      return new ConversationImagesBinding((FrameLayout) rootView, conversationImageListLoadingView, conversationImagesRecyclerView, conversationImagesSwipeRefreshLayout, emptyImageListView);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, a layout
    // lacking the empty text reports a name ending in id/emptyImageListView.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
