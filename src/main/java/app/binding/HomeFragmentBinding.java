/*
 * Builds typed access to the home screen layout: inflate produces the view tree and hands it to
 * bind. bind looks up ten required children under the root in a fixed order and, at the first one
 * that is absent, throws with that id's resource name. Two of the children are wrapped in nested
 * bindings, so the returned object reaches their inner views too. The root must be a
 * ConstraintLayout, and that cast runs only after every lookup succeeds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bralator.melmeno.R;
import com.bralator.melmeno.ui.Toolbar;
import com.bralator.melmeno.ui.home.HomeStateLabelView;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding over the view found at addFirstPetLayout, not that view itself.
   */
  @NonNull
  public final HomeEmptyStateBinding addFirstPet;

  @NonNull
  public final Button errorRefreshButton;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout loadingView;

  /**
   * Nested binding built from the privilegeListInfoBanner view.
   */
  @NonNull
  public final ResolveItemBinding privilegeBanner;

  @NonNull
  public final HomeStateLabelView stateLabelView;

  private HomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeEmptyStateBinding addFirstPet, @NonNull Button errorRefreshButton,
      @NonNull LinearLayout errorView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull Toolbar toolbar, @NonNull FrameLayout loadingView,
      @NonNull ResolveItemBinding privilegeBanner, @NonNull HomeStateLabelView stateLabelView) {
    this.rootView = rootView;
    this.addFirstPet = addFirstPet;
    this.errorRefreshButton = errorRefreshButton;
    this.errorView = errorView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.shimmerView = shimmerView;
    this.toolbar = toolbar;
    this.loadingView = loadingView;
    this.privilegeBanner = privilegeBanner;
    this.stateLabelView = stateLabelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-based layout params; with
    // attachToParent true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // Each step sets id, looks it up under rootView and breaks out on null, so the first absent id
    // wins. For example, if both homeRecyclerView and homeToolbar are missing, only
    // homeRecyclerView is reported because it is checked first.
    missingId: {
      id = R.id.addFirstPetLayout;
      View addFirstPetLayout = ViewBindings.findChildViewById(rootView, id);
      if (addFirstPetLayout == null) {
        break missingId;
      }
      // The nested bind runs straight away, so anything it throws surfaces before the later ids
      // here are checked.
      HomeEmptyStateBinding addFirstPet = HomeEmptyStateBinding.bind(addFirstPetLayout);

      id = R.id.homeEmptyListErrorRefresh;
      Button errorRefreshButton = ViewBindings.findChildViewById(rootView, id);
      if (errorRefreshButton == null) {
        break missingId;
      }

      id = R.id.homeEmptyListErrorView;
      LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.homeRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.homeRefresh;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.homeShimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.homeToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.loadingView;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.privilegeListInfoBanner;
      View privilegeListInfoBanner = ViewBindings.findChildViewById(rootView, id);
      if (privilegeListInfoBanner == null) {
        break missingId;
      }
      ResolveItemBinding privilegeBanner = ResolveItemBinding.bind(privilegeListInfoBanner);

      id = R.id.stateLabelView;
      HomeStateLabelView stateLabelView = ViewBindings.findChildViewById(rootView, id);
      if (stateLabelView == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new HomeFragmentBinding((ConstraintLayout) rootView, addFirstPet, errorRefreshButton,
          errorView, recyclerView, refreshLayout, shimmerView, toolbar, loadingView, privilegeBanner,
          stateLabelView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // throws itself if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
