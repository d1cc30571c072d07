package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bralator.melmeno.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the location history day details (fragment_location_history_day_details): the
 * day's sightings list, a shimmer placeholder and the included error view.
 */
public final class FragmentLocationHistoryDayDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorViewBinding2 errorDataLoadingView;

  @NonNull
  public final RecyclerView locationHistoryDayDetailsRecyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  private FragmentLocationHistoryDayDetailsBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ErrorViewBinding2 errorDataLoadingView,
      @NonNull final RecyclerView locationHistoryDayDetailsRecyclerView,
      @NonNull final ShimmerFrameLayout shimmerView) {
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
  public static FragmentLocationHistoryDayDetailsBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
    id = R.id.errorDataLoadingView;
    View errorDataLoadingView = ViewBindings.findChildViewById(rootView, id);
    if (errorDataLoadingView == null) {
      break missingId;
    }
    ErrorViewBinding2 binding_errorDataLoadingView = ErrorViewBinding2.bind(errorDataLoadingView);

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

    return new FragmentLocationHistoryDayDetailsBinding((ConstraintLayout) rootView,
        binding_errorDataLoadingView, locationHistoryDayDetailsRecyclerView, shimmerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
