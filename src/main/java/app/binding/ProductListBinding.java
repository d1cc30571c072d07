/*
 * Binds a product list view tree under a ConstraintLayout root: a RecyclerView inside a
 * SwipeRefreshLayout, plus an error view and a loading view that are included sub-layouts. bind is
 * the only factory. It looks up the four IDs in order and wraps the two included views in
 * SimpleRootBinding2 and ShimmerSkeletonBinding. The first ID it does not find is reported through
 * a NullPointerException with that ID's resource name.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class ProductListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleRootBinding2 productListErrorView;

  @NonNull
  public final ShimmerSkeletonBinding productListLoadingView;

  @NonNull
  public final RecyclerView productListRecyclerView;

  @NonNull
  public final SwipeRefreshLayout productListRefreshLayout;

  private ProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleRootBinding2 productListErrorView,
      @NonNull ShimmerSkeletonBinding productListLoadingView,
      @NonNull RecyclerView productListRecyclerView,
      @NonNull SwipeRefreshLayout productListRefreshLayout) {
    this.rootView = rootView;
    this.productListErrorView = productListErrorView;
    this.productListLoadingView = productListLoadingView;
    this.productListRecyclerView = productListRecyclerView;
    this.productListRefreshLayout = productListRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.productListErrorView;
      // Fetched as a plain View because the field keeps a nested binding. The null check comes
      // before SimpleRootBinding2.bind so that call never gets null.
      View productListErrorView = ViewBindings.findChildViewById(rootView, id);
      if (productListErrorView == null) {
        break missingId;
      }
      // An exception thrown inside the nested bind leaves this method directly, without the
      // missing-ID message.
      SimpleRootBinding2 binding_productListErrorView = SimpleRootBinding2.bind(productListErrorView);

      id = R.id.productListLoadingView;
      View productListLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (productListLoadingView == null) {
        break missingId;
      }
      // Both nested bindings are built before the RecyclerView is looked up. If the RecyclerView
      // or the refresh layout is missing, both are dropped when the exception is thrown.
      ShimmerSkeletonBinding binding_productListLoadingView = ShimmerSkeletonBinding.bind(productListLoadingView);

      id = R.id.productListRecyclerView;
      RecyclerView productListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productListRecyclerView == null) {
        break missingId;
      }

      id = R.id.productListRefreshLayout;
      SwipeRefreshLayout productListRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (productListRefreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ProductListBinding((ConstraintLayout) rootView, binding_productListErrorView,
          binding_productListLoadingView, productListRecyclerView, productListRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
