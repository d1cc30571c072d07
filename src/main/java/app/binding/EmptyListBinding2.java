/*
 * Wraps an already inflated FrameLayout that holds an empty-list info LinearLayout and a
 * RecyclerView. bind is the sole factory, so the caller inflates the layout and passes in its
 * root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class EmptyListBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyListInfo;

  @NonNull
  public final RecyclerView recyclerView;

  private EmptyListBinding2(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emptyListInfo, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyListInfo = emptyListInfo;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyListBinding2 bind(@NonNull View rootView) {
    // emptyListInfo is looked up first, so when both children are absent the exception names
    // emptyListInfo. The FrameLayout cast at the return happens only after both children are
    // found.
    int id;
    missingId: {
      id = R.id.emptyListInfo;
      LinearLayout emptyListInfo = ViewBindings.findChildViewById(rootView, id);
      if (emptyListInfo == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new EmptyListBinding2((FrameLayout) rootView, emptyListInfo, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
