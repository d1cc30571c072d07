/*
 * Binds a list screen: a ConstraintLayout root with a RecyclerView, a SwipeRefreshLayout, title
 * and description texts, and two nested sections wrapped by RalbeViaListFooterBinding and
 * ShimmerBinding. bind resolves six children in a fixed order, binding each nested section as soon
 * as it is found. It throws with the resource name of the first missing child. Callers get the
 * nested bindings as fields, not the raw nested views.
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

import com.bralator.melmeno.R;

public final class RalbeViaListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RalbeViaListFooterBinding ralbeViaListFooter;

  @NonNull
  public final RecyclerView ralbeViaListRecyclerView;

  @NonNull
  public final SwipeRefreshLayout ralbeViaListRefreshLayout;

  /**
   * Although the name ends in View, this holds the ShimmerBinding made from that child, not the
   * child view itself.
   */
  @NonNull
  public final ShimmerBinding ralbeViaListShimmerView;

  @NonNull
  public final TextView ralbeViaListTextViewDescription;

  @NonNull
  public final TextView ralbeViaListTextViewTitle;

  private RalbeViaListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RalbeViaListFooterBinding ralbeViaListFooter,
      @NonNull RecyclerView ralbeViaListRecyclerView,
      @NonNull SwipeRefreshLayout ralbeViaListRefreshLayout,
      @NonNull ShimmerBinding ralbeViaListShimmerView,
      @NonNull TextView ralbeViaListTextViewDescription,
      @NonNull TextView ralbeViaListTextViewTitle) {
    this.rootView = rootView;
    this.ralbeViaListFooter = ralbeViaListFooter;
    this.ralbeViaListRecyclerView = ralbeViaListRecyclerView;
    this.ralbeViaListRefreshLayout = ralbeViaListRefreshLayout;
    this.ralbeViaListShimmerView = ralbeViaListShimmerView;
    this.ralbeViaListTextViewDescription = ralbeViaListTextViewDescription;
    this.ralbeViaListTextViewTitle = ralbeViaListTextViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RalbeViaListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ralbeViaListFooter;
      // The footer is fetched as a plain View, since only the RalbeViaListFooterBinding made from
      // it is stored.
      View ralbeViaListFooter = ViewBindings.findChildViewById(rootView, id);
      if (ralbeViaListFooter == null) {
        break missingId;
      }
      // A failure inside the footer's own bind propagates from here, before the RecyclerView or
      // any later child is looked up.
      RalbeViaListFooterBinding _ralbeViaListFooter = RalbeViaListFooterBinding.bind(ralbeViaListFooter);

      id = R.id.ralbeViaListRecyclerView;
      RecyclerView ralbeViaListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ralbeViaListRecyclerView == null) {
        break missingId;
      }

      id = R.id.ralbeViaListRefreshLayout;
      // Typed as SwipeRefreshLayout, so a view of another type under this ID makes the assignment
      // throw ClassCastException instead of reaching the missing-view message.
      SwipeRefreshLayout ralbeViaListRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (ralbeViaListRefreshLayout == null) {
        break missingId;
      }

      id = R.id.ralbeViaListShimmerView;
      View ralbeViaListShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (ralbeViaListShimmerView == null) {
        break missingId;
      }
      // Same pattern as the footer: the nested bind runs only on a non-null view, and its
      // exceptions end this method before the two text views are checked.
      ShimmerBinding _ralbeViaListShimmerView = ShimmerBinding.bind(ralbeViaListShimmerView);

      id = R.id.ralbeViaListTextViewDescription;
      TextView ralbeViaListTextViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (ralbeViaListTextViewDescription == null) {
        break missingId;
      }

      id = R.id.ralbeViaListTextViewTitle;
      TextView ralbeViaListTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (ralbeViaListTextViewTitle == null) {
        break missingId;
      }

      return new RalbeViaListBinding((ConstraintLayout) rootView, _ralbeViaListFooter,
          ralbeViaListRecyclerView, ralbeViaListRefreshLayout, _ralbeViaListShimmerView,
          ralbeViaListTextViewDescription, ralbeViaListTextViewTitle);
    }
    // Example: if the refresh layout is the first missing child, id was set to
    // R.id.ralbeViaListRefreshLayout on the step before the break, and the message carries that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
