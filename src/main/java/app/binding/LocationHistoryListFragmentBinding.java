/*
 * Binds a ConstraintLayout screen holding an empty-list text, a RecyclerView, a ShimmerFrameLayout
 * and two included sub-layouts, each sub-layout wrapped in its own binding type. bind walks the
 * children in a fixed order and stops at the first missing id. Included sub-layouts are first
 * found as plain views and then handed to their own bind method. Any exception from those nested
 * bind calls passes straight out of this one.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bralator.melmeno.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LocationHistoryListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyListTextView;

  @NonNull
  public final ErrorViewBinding2 errorDataLoadingView;

  @NonNull
  public final RecyclerView locationHistoryRecyclerView;

  @NonNull
  public final LearnAboutProBinding proBannerPremium;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  private LocationHistoryListFragmentBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView emptyListTextView,
      @NonNull final ErrorViewBinding2 errorDataLoadingView,
      @NonNull final RecyclerView locationHistoryRecyclerView,
      @NonNull final LearnAboutProBinding proBannerPremium,
      @NonNull final ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.emptyListTextView = emptyListTextView;
    this.errorDataLoadingView = errorDataLoadingView;
    this.locationHistoryRecyclerView = locationHistoryRecyclerView;
    this.proBannerPremium = proBannerPremium;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationHistoryListFragmentBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
    id = R.id.emptyListTextView;
    TextView emptyListTextView = ViewBindings.findChildViewById(rootView, id);
    if (emptyListTextView == null) {
      break missingId;
    }

    id = R.id.errorDataLoadingView;
    // Looked up as a plain View and checked for null before ErrorViewBinding2.bind sees it, so a
    // missing include is reported here under errorDataLoadingView by this method's own exception.
    View errorDataLoadingView = ViewBindings.findChildViewById(rootView, id);
    if (errorDataLoadingView == null) {
      break missingId;
    }
    ErrorViewBinding2 binding_errorDataLoadingView = ErrorViewBinding2.bind(errorDataLoadingView);

    id = R.id.locationHistoryRecyclerView;
    RecyclerView locationHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (locationHistoryRecyclerView == null) {
      break missingId;
    }

    id = R.id.proBannerPremium;
    // Same two-step pattern as errorDataLoadingView: find the include root, check it, then wrap it
    // with LearnAboutProBinding.bind.
    View proBannerPremium = ViewBindings.findChildViewById(rootView, id);
    if (proBannerPremium == null) {
      break missingId;
    }
    LearnAboutProBinding binding_proBannerPremium = LearnAboutProBinding.bind(proBannerPremium);

    id = R.id.shimmerView;
    ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
    if (shimmerView == null) {
      break missingId;
    }

    // The constructor receives the nested bindings, not the raw include views, so the public
    // fields hold the wrapped objects.
    return new LocationHistoryListFragmentBinding((ConstraintLayout) rootView, emptyListTextView,
        binding_errorDataLoadingView, locationHistoryRecyclerView, binding_proBannerPremium,
        shimmerView);
    }
    // Example: if only shimmerView is missing, the four earlier lookups and both nested bind calls
    // have already run before this throw reports shimmerView.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
