/*
 * Wraps the blocked-users screen layout: a ConstraintLayout root holding a toolbar, a
 * swipe-to-refresh layout, a RecyclerView, a progress bar and an empty-list text view. Callers
 * either inflate the layout through one of the two inflate overloads or pass an existing tree to
 * bind. Both paths end in bind, which resolves all five children by ID or throws. The resulting
 * object exposes only those views and the root and keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;
import com.bralator.melmeno.ui.Toolbar;

public final class BlockedUsersBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView blockedUsersEmptyListTextView;

  public final ProgressBar blockedUsersLoadingView;

  public final RecyclerView blockedUsersRecyclerView;

  public final SwipeRefreshLayout blockedUsersRefreshLayout;

  public final Toolbar blockedUsersToolbar;

  private BlockedUsersBinding(ConstraintLayout rootView,
      TextView blockedUsersEmptyListTextView,
      ProgressBar blockedUsersLoadingView,
      RecyclerView blockedUsersRecyclerView,
      SwipeRefreshLayout blockedUsersRefreshLayout,
      Toolbar blockedUsersToolbar) {
    this.rootView = rootView;
    this.blockedUsersEmptyListTextView = blockedUsersEmptyListTextView;
    this.blockedUsersLoadingView = blockedUsersLoadingView;
    this.blockedUsersRecyclerView = blockedUsersRecyclerView;
    this.blockedUsersRefreshLayout = blockedUsersRefreshLayout;
    this.blockedUsersToolbar = blockedUsersToolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is not attached.
   */
  public static BlockedUsersBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BlockedUsersBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root itself rather than the parent,
    // while still letting the parent supply layout params; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.blocked_users_activity, parent, false);
    if (attachToParent) {
      // An attachToParent of true with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static BlockedUsersBinding bind(View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view; id then holds that view's ID,
    // which is turned into its resource name for the exception message. For example, a missing
    // toolbar is reported by the toolbar's ID name only after the four earlier lookups succeed.
    missingId: {
      id = R.id.blockedUsersEmptyListTextView;
      TextView blockedUsersEmptyListTextView = ViewBindings.findChildViewById(rootView, id);
      if (blockedUsersEmptyListTextView == null) {
        break missingId;
      }

      id = R.id.blockedUsersLoadingView;
      ProgressBar blockedUsersLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (blockedUsersLoadingView == null) {
        break missingId;
      }

      id = R.id.blockedUsersRecyclerView;
      RecyclerView blockedUsersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (blockedUsersRecyclerView == null) {
        break missingId;
      }

      id = R.id.blockedUsersRefreshLayout;
      SwipeRefreshLayout blockedUsersRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (blockedUsersRefreshLayout == null) {
        break missingId;
      }

      id = R.id.blockedUsersToolbar;
      Toolbar blockedUsersToolbar = ViewBindings.findChildViewById(rootView, id);
      if (blockedUsersToolbar == null) {
        break missingId;
      }

      return new BlockedUsersBinding((ConstraintLayout) rootView, blockedUsersEmptyListTextView, blockedUsersLoadingView, blockedUsersRecyclerView, blockedUsersRefreshLayout, blockedUsersToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
