/*
 * Binds the feed screen's views under a ConstraintLayout root: app bar, home location view,
 * toolbar, list, shimmer placeholder and refresh layout, plus two banners that are themselves
 * bound through their own binding classes. bind checks the views in the order below and stops at
 * the first absent one. Each banner binding is built from the banner view found here, so a banner
 * missing one of its own children fails inside that nested bind instead.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.bralator.melmeno.R;
import com.bralator.melmeno.databinding.MissingLocationBannerBinding;
import com.bralator.melmeno.social.ui.view.HomeLocationView;
import com.bralator.melmeno.ui.Toolbar;

public final class FeedBinding implements ViewBinding {
  /**
   * Returned by getRoot; every other field refers to a view or nested binding below it.
   */
  private final ConstraintLayout rootView;

  public final AppBarLayout appBarLayout;

  public final HomeLocationView homeLocation;

  public final Toolbar toolbar;

  public final RecyclerView recyclerView;

  public final ShimmerFrameLayout shimmerLayout;

  public final SwipeRefreshLayout refreshLayout;

  /**
   * Wraps the view with id localFeedBanner; that banner's own children are reached through this
   * nested binding, not through fields of this class.
   */
  public final GeneralBannerBinding localFeedBanner;

  /**
   * Built the same way as localFeedBanner, from the view with id missingLocationBanner.
   */
  public final MissingLocationBannerBinding missingLocationBanner;

  private FeedBinding(final ConstraintLayout rootView,
      final AppBarLayout appBarLayout, final HomeLocationView homeLocation,
      final Toolbar toolbar, final RecyclerView recyclerView,
      final ShimmerFrameLayout shimmerLayout,
      final SwipeRefreshLayout refreshLayout,
      final GeneralBannerBinding localFeedBanner,
      final MissingLocationBannerBinding missingLocationBanner) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.homeLocation = homeLocation;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
    this.refreshLayout = refreshLayout;
    this.localFeedBanner = localFeedBanner;
    this.missingLocationBanner = missingLocationBanner;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
   * yields null for an id it cannot find. That null drives the break below.
   */
  public static FeedBinding bind(final View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The first null leaves the block with id naming that view. For example, if the toolbar is
    // absent, the later lookups never run and the error names feedListToolbar.
    missingId: {
      id = R.id.feedAppBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.feedHomeLocation;
      HomeLocationView homeLocation = ViewBindings.findChildViewById(rootView, id);
      if (homeLocation == null) {
        break missingId;
      }

      id = R.id.feedListToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.feedRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.feedShimmerFrameLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.feedSwipeRefreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.localFeedBanner;
      // Only a plain View is needed here; the banner's internal structure is checked by
      // GeneralBannerBinding.bind on the next line.
      View localFeedBanner = ViewBindings.findChildViewById(rootView, id);
      if (localFeedBanner == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so its own failure surfaces before
      // missingLocationBanner is checked.
      GeneralBannerBinding binding_localFeedBanner = GeneralBannerBinding.bind(localFeedBanner);

      id = R.id.missingLocationBanner;
      View missingLocationBanner = ViewBindings.findChildViewById(rootView, id);
      if (missingLocationBanner == null) {
        break missingId;
      }
      MissingLocationBannerBinding binding_missingLocationBanner = MissingLocationBannerBinding.bind(missingLocationBanner);

      // The cast happens only after all eight lookups succeed; a different root type throws
      // ClassCastException here.
      return new FeedBinding((ConstraintLayout) rootView, appBarLayout, homeLocation, toolbar,
          recyclerView, shimmerLayout, refreshLayout, binding_localFeedBanner,
          binding_missingLocationBanner);
    }
    // Reached only through a break, so id is always the view that was not found; getResourceName
    // turns it into a readable package:id/name string.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
