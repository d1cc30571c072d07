/*
 * Binds a list screen made of a RecyclerView, a SwipeRefreshLayout, a shimmer placeholder and an
 * included empty-state block. bind resolves the include first and wraps it with
 * EmptyRootBinding.bind. It then finds the other three views by id and throws, naming the first id
 * that is absent. The binding only stores references; switching between the list, the shimmer and
 * the empty view is left to whoever holds it.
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

/** View binding for the walk diary layout. */
public final class WelriRiaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /** Empty-state view of the walk diary. */
  @NonNull
  public final EmptyRootBinding emptyDiaryView;

  /** Pull-to-refresh layout. */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /** Shimmer loading placeholder. */
  @NonNull
  public final ShimmerFrameLayout shimmerView;

  /** List of walk-diary entries. */
  @NonNull
  public final RecyclerView welriRiaRecyclerView;

  /**
   * Private; the nested EmptyRootBinding, not the include's raw View, is what gets stored.
   */
  private WelriRiaBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyRootBinding emptyDiaryView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull RecyclerView welriRiaRecyclerView) {
    this.rootView = rootView;
    this.emptyDiaryView = emptyDiaryView;
    this.refreshLayout = refreshLayout;
    this.shimmerView = shimmerView;
    this.welriRiaRecyclerView = welriRiaRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelriRiaBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.emptyDiaryView;
      // The include is fetched as a plain View, and only this root is null-checked before
      // EmptyRootBinding.bind receives it.
      View emptyDiaryView = ViewBindings.findChildViewById(rootView, id);
      if (emptyDiaryView == null) {
        break missingId;
      }
      EmptyRootBinding binding_emptyDiaryView = EmptyRootBinding.bind(emptyDiaryView);

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      // The ShimmerFrameLayout from the Facebook shimmer library is only located here; this
      // binding never starts or stops it.
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.welriRiaRecyclerView;
      RecyclerView welriRiaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (welriRiaRecyclerView == null) {
        break missingId;
      }

      return new WelriRiaBinding((ConstraintLayout) rootView, binding_emptyDiaryView,
          refreshLayout, shimmerView, welriRiaRecyclerView);
    }
    // For example, if refreshLayout is missing, the empty view has already been bound, id is
    // R.id.refreshLayout, and the shimmer and list are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
