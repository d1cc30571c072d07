/*
 * Binds a post detail screen: a ConstraintLayout root holding a swipe-to-refresh layout, a nested
 * scroll view, a custom PostItemView, a RecyclerView of comments, a shimmer loading layout and a
 * custom comment input field. Only bind exists here, so the caller inflates the layout and hands
 * over its root. bind checks the six children in a fixed order and builds the binding only when
 * every one is found.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bralator.melmeno.R;
import com.bralator.melmeno.social.ui.view.PostItemView;
import com.bralator.melmeno.ui.AddCommentEditText;

public final class PostBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AddCommentEditText addCommentEditText;

  public final RecyclerView postCommentRecyclerView;

  public final NestedScrollView postNestedScrollView;

  public final PostItemView postPostHolder;

  public final ShimmerFrameLayout postShimmerFrameLayout;

  public final SwipeRefreshLayout postSwipeRefreshLayout;

  private PostBinding(ConstraintLayout rootView,
      AddCommentEditText addCommentEditText,
      RecyclerView postCommentRecyclerView,
      NestedScrollView postNestedScrollView, PostItemView postPostHolder,
      ShimmerFrameLayout postShimmerFrameLayout,
      SwipeRefreshLayout postSwipeRefreshLayout) {
    this.rootView = rootView;
    this.addCommentEditText = addCommentEditText;
    this.postCommentRecyclerView = postCommentRecyclerView;
    this.postNestedScrollView = postNestedScrollView;
    this.postPostHolder = postPostHolder;
    this.postShimmerFrameLayout = postShimmerFrameLayout;
    this.postSwipeRefreshLayout = postSwipeRefreshLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PostBinding bind(View rootView) {
    int id;
    // The labelled block is a single exit for every failed lookup: break skips the constructor
    // call and falls through to building the error message from whichever ID was assigned last.
    missingId: {
      // Order affects only which view is reported: if both the comment field and the comment list
      // are absent, the message names the comment field, because it is checked first.
      id = R.id.addCommentEditText;
      AddCommentEditText addCommentEditText = ViewBindings.findChildViewById(rootView, id);
      if (addCommentEditText == null) {
        break missingId;
      }

      id = R.id.postCommentRecyclerView;
      RecyclerView postCommentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (postCommentRecyclerView == null) {
        break missingId;
      }

      id = R.id.postNestedScrollView;
      NestedScrollView postNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (postNestedScrollView == null) {
        break missingId;
      }

      id = R.id.postPostHolder;
      PostItemView postPostHolder = ViewBindings.findChildViewById(rootView, id);
      if (postPostHolder == null) {
        break missingId;
      }

      id = R.id.postShimmerFrameLayout;
      ShimmerFrameLayout postShimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (postShimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.postSwipeRefreshLayout;
      SwipeRefreshLayout postSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (postSwipeRefreshLayout == null) {
        break missingId;
      }

      return new PostBinding((ConstraintLayout) rootView, addCommentEditText, postCommentRecyclerView, postNestedScrollView, postPostHolder, postShimmerFrameLayout, postSwipeRefreshLayout);
    }
    // getResourceName turns the integer ID into a name of the form package:id/entryName, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
