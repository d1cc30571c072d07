/*
 * Binds an already inflated ConstraintLayout root holding a title TextView, a RecyclerView, a
 * SwipeRefreshLayout, a ShimmerFrameLayout and an included empty-state layout. bind resolves the
 * included layout first and binds it with SelectRalbeViaEmptyScreenBinding, so callers reach the
 * nested binding through emptyListLayout. The remaining four ids are then found in order, and the
 * first missing one is named in a thrown exception.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bralator.melmeno.R;

/**
 * View binding for a layout with a {@link ConstraintLayout} root.
 */
@SuppressWarnings("PMD")
public final class RefreshablePetListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding built from the view with id emptyListLayout, not that view itself.
   */
  @NonNull
  public final SelectRalbeViaEmptyScreenBinding emptyListLayout;

  @NonNull
  public final TextView ralbeViaChoosePetTextViewTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  private RefreshablePetListBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final SelectRalbeViaEmptyScreenBinding emptyListLayout,
      @NonNull final TextView ralbeViaChoosePetTextViewTitle,
      @NonNull final RecyclerView recyclerView,
      @NonNull final SwipeRefreshLayout refreshLayout,
      @NonNull final ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.emptyListLayout = emptyListLayout;
    this.ralbeViaChoosePetTextViewTitle = ralbeViaChoosePetTextViewTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No inflate method exists here, so callers inflate the layout themselves and pass its root.
   */
  @NonNull
  public static RefreshablePetListBinding bind(@NonNull final View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    // If emptyListLayout itself is missing, the exception names it, and neither the nested bind
    // nor the four later lookups run.
    missingId: {
      id = R.id.emptyListLayout;
      // Typed as plain View because it is only handed on to the nested bind below, which does its
      // own typing.
      View emptyListLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyListLayout == null) {
        break missingId;
      }
      // The included layout is bound at once, before the remaining ids are looked up. Anything
      // SelectRalbeViaEmptyScreenBinding.bind throws comes out here, and the field stores that
      // nested binding rather than the raw view.
      SelectRalbeViaEmptyScreenBinding binding_emptyListLayout = SelectRalbeViaEmptyScreenBinding.bind(emptyListLayout);

      id = R.id.ralbeViaChoosePetTextViewTitle;
      TextView ralbeViaChoosePetTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (ralbeViaChoosePetTextViewTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // refreshLayout and recyclerView are looked up independently. bind checks only that both
      // exist under the root, not that one contains the other.
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw included view. The root cast requires a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new RefreshablePetListBinding((ConstraintLayout) rootView, binding_emptyListLayout,
          ralbeViaChoosePetTextViewTitle, recyclerView, refreshLayout, shimmerView);
    }
    // id holds whichever of the five ids failed last. Failures inside the nested bind never reach
    // this line.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
