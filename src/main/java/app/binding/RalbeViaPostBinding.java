/*
 * Binds a post detail layout under a ConstraintLayout root: a comment input, the comment list, a
 * scroll view, a nested post holder, a ShimmerFrameLayout and a SwipeRefreshLayout. bind looks up
 * each child by id in order and throws on the first one missing. The post holder is handled
 * differently: its view is passed to RalbeViaPostHolderBinding.bind, so this binding exposes that
 * nested binding rather than a raw view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bralator.melmeno.R;
import com.bralator.melmeno.databinding.RalbeViaPostHolderBinding;
import com.bralator.melmeno.ui.AddCommentEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RalbeViaPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AddCommentEditText addCommentEditText;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * This is a nested binding, not a view. Its own fields are reached through postHolder, and its
   * root is the view with id ralbeViaPostPostHolder.
   */
  @NonNull
  public final RalbeViaPostHolderBinding postHolder;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private RalbeViaPostBinding(@NonNull ConstraintLayout root,
      @NonNull AddCommentEditText addCommentEditText, @NonNull RecyclerView commentList,
      @NonNull NestedScrollView scrollView, @NonNull RalbeViaPostHolderBinding postHolder,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.root = root;
    this.addCommentEditText = addCommentEditText;
    this.commentList = commentList;
    this.scrollView = scrollView;
    this.postHolder = postHolder;
    this.shimmerLayout = shimmerLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RalbeViaPostBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.addCommentEditText;
      AddCommentEditText addCommentEditText = ViewBindings.findChildViewById(rootView, id);
      if (addCommentEditText == null) {
        break missingId;
      }

      id = R.id.ralbeViaPostCommentRecyclerView;
      RecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.ralbeViaPostNestedScrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.ralbeViaPostPostHolder;
      // Fetched as a plain View because it becomes the root passed to
      // RalbeViaPostHolderBinding.bind.
      View postHolder = ViewBindings.findChildViewById(rootView, id);
      if (postHolder == null) {
        break missingId;
      }
      // This call runs before the shimmer and swipe-refresh lookups. If it throws, those later
      // views are never checked and the caller sees the holder's error instead of theirs.
      RalbeViaPostHolderBinding postHolderBinding = RalbeViaPostHolderBinding.bind(postHolder);

      id = R.id.ralbeViaPostShimmerFrameLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.ralbeViaPostSwipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new RalbeViaPostBinding((ConstraintLayout) rootView, addCommentEditText, commentList,
          scrollView, postHolderBinding, shimmerLayout, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
