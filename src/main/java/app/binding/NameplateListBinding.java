/*
 * Binds a nameplate list screen under a ConstraintLayout root: a QR code button, an empty-state
 * banner wrapped in InfoBannerBinding, a RecyclerView, a refresh layout and a shimmer placeholder.
 * bind finds each view below the root in the order shown and throws on the first absent one. The
 * banner's own children are validated by its nested bind before the list views are searched.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bralator.melmeno.R;

public final class NameplateListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Bound from the id configureQrCodeButton; the field name differs from the id.
   */
  public final Button qrCodeButton;

  /**
   * Wraps the view with id nameplateListEmptyLayout; its contents are accessed through
   * InfoBannerBinding rather than fields here.
   */
  public final InfoBannerBinding emptyLayout;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  public final ShimmerFrameLayout shimmerLayout;

  private NameplateListBinding(final ConstraintLayout rootView,
      final Button qrCodeButton, final InfoBannerBinding emptyLayout,
      final RecyclerView recyclerView, final SwipeRefreshLayout refreshLayout,
      final ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.qrCodeButton = qrCodeButton;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Five required lookups. For example, a layout lacking only the shimmer passes the first four
   * checks and then reports nameplateListShimmerLayout.
   */
  public static NameplateListBinding bind(final View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.configureQrCodeButton;
      Button qrCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeButton == null) {
        break missingId;
      }

      id = R.id.nameplateListEmptyLayout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // Any failure inside InfoBannerBinding.bind propagates from here, before the RecyclerView is
      // looked up.
      InfoBannerBinding binding_emptyLayout = InfoBannerBinding.bind(emptyLayout);

      id = R.id.nameplateListRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.nameplateListRefreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.nameplateListShimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // Every lookup is done; the root cast throws ClassCastException if the layout root is
      // another type.
      return new NameplateListBinding((ConstraintLayout) rootView, qrCodeButton, binding_emptyLayout, recyclerView, refreshLayout, shimmerLayout);
    }
    // Converts the failing id into its package:id/name form for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
