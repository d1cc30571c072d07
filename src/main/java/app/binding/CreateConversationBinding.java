/*
 * Wraps an already-inflated layout whose root is a ConstraintLayout and exposes four of its
 * descendant views as final fields, so callers reach them without repeated lookups. Instances come
 * only from bind, which looks up each view by id in field order and either builds the binding or
 * throws, naming the first id it could not find. There is no inflate method, so the caller must
 * inflate the layout itself and pass its root in.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bralator.melmeno.R;

public final class CreateConversationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout contactListShimmerView;

  @NonNull
  public final LinearLayout contentLoadingView;

  @NonNull
  public final SwipeRefreshLayout createConversationRefreshLayout;

  @NonNull
  public final RecyclerView userToStartConversationList;

  private CreateConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout contactListShimmerView,
      @NonNull LinearLayout contentLoadingView,
      @NonNull SwipeRefreshLayout createConversationRefreshLayout,
      @NonNull RecyclerView userToStartConversationList) {
    this.rootView = rootView;
    this.contactListShimmerView = contactListShimmerView;
    this.contentLoadingView = contentLoadingView;
    this.createConversationRefreshLayout = createConversationRefreshLayout;
    this.userToStartConversationList = userToStartConversationList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in a fixed order and stop at the first null, so when several views are missing
   * only the earliest in this order is reported. The final cast requires rootView itself to be a
   * ConstraintLayout; a root of another type fails with ClassCastException, but only after all
   * four children were found.
   */
  @NonNull
  public static CreateConversationBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed;
      // with the first two views present and the refresh layout absent, id ends as
      // R.id.createConversationRefreshLayout.
      id = R.id.contactListShimmerView;
      ShimmerFrameLayout contactListShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (contactListShimmerView == null) {
        break missingId;
      }

      id = R.id.contentLoadingView;
      LinearLayout contentLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (contentLoadingView == null) {
        break missingId;
      }

      id = R.id.createConversationRefreshLayout;
      SwipeRefreshLayout createConversationRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (createConversationRefreshLayout == null) {
        break missingId;
      }

      id = R.id.userToStartConversationList;
      RecyclerView userToStartConversationList = ViewBindings.findChildViewById(rootView, id);
      if (userToStartConversationList == null) {
        break missingId;
      }

      return new CreateConversationBinding((ConstraintLayout) rootView, contactListShimmerView,
          contentLoadingView, createConversationRefreshLayout, userToStartConversationList);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.bralator.melmeno:id/contentLoadingView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
