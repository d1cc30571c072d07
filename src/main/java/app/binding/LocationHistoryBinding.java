/*
 * Binds a ConstraintLayout screen with a list, a shimmer placeholder layout and a nested error
 * section wrapped by ErrorViewBinding2. bind finds the nested section first and binds it
 * immediately, then the list, then the shimmer view. It stops with an exception naming the first
 * ID not found.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bralator.melmeno.R;

public final class LocationHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding returned by ErrorViewBinding2.bind, not the child view found under
   * errorDataLoadingView.
   */
  @NonNull
  public final ErrorViewBinding2 errorDataLoadingView;

  @NonNull
  public final RecyclerView locationHistoryDayDetailsRecyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  private LocationHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorViewBinding2 errorDataLoadingView,
      @NonNull RecyclerView locationHistoryDayDetailsRecyclerView,
      @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.errorDataLoadingView = errorDataLoadingView;
    this.locationHistoryDayDetailsRecyclerView = locationHistoryDayDetailsRecyclerView;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationHistoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.errorDataLoadingView;
      View errorDataLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (errorDataLoadingView == null) {
        break missingId;
      }
      // Because this nested bind runs before the other lookups, an exception from inside it is
      // thrown even when the list and shimmer view are also missing.
      ErrorViewBinding2 _errorDataLoadingView = ErrorViewBinding2.bind(errorDataLoadingView);

      id = R.id.locationHistoryDayDetailsRecyclerView;
      RecyclerView locationHistoryDayDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (locationHistoryDayDetailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout; every other argument has already passed its null
      // check.
      return new LocationHistoryBinding((ConstraintLayout) rootView, _errorDataLoadingView,
          locationHistoryDayDetailsRecyclerView, shimmerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
