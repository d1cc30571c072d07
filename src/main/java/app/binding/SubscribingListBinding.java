/*
 * Wraps an already inflated view with a FrameLayout root, exposing a TextView held as
 * emptyListInfo and a RecyclerView held as subscribingList. No inflate method exists here, so
 * callers must build the tree themselves and pass its root to bind. bind finds both views in order
 * or throws with the resource name of the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class SubscribingListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyListInfo;

  public final RecyclerView subscribingList;

  /**
   * Private; bind is the only way to get an instance, and only after both views have been found.
   */
  private SubscribingListBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyListInfo,
      @NonNull RecyclerView subscribingList) {
    this.rootView = rootView;
    this.emptyListInfo = emptyListInfo;
    this.subscribingList = subscribingList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribingListBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // emptyListInfoTextView is searched before subscribingListRecyclerView. If the text view is
    // missing, the list view is never searched, and only the first id is named.
    missingId: {
      id = R.id.emptyListInfoTextView;
      TextView emptyListInfo = ViewBindings.findChildViewById(rootView, id);
      if (emptyListInfo == null) {
        break missingId;
      }

      id = R.id.subscribingListRecyclerView;
      RecyclerView subscribingList = ViewBindings.findChildViewById(rootView, id);
      if (subscribingList == null) {
        break missingId;
      }

      // The root passed to bind must be a FrameLayout; any other type fails this cast.
      return new SubscribingListBinding((FrameLayout) rootView, emptyListInfo, subscribingList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
