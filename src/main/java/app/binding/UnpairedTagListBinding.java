/*
 * Binds a ConstraintLayout root to typed fields: four TextViews, a RecyclerView, a
 * ShimmerFrameLayout, a plain View, and a nested binding for an included child layout. bind finds
 * each child by ID in order of ID name and throws naming the first one missing. The nested view is
 * wrapped through NoUnpairedTagsViewBinding.bind rather than held as a raw view. No inflate method
 * exists, so callers pass a root they have already inflated.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bralator.melmeno.R;

public final class UnpairedTagListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View, so any view class found under R.id.blockUIView is accepted.
   */
  @NonNull
  public final View blockUiView;

  /**
   * Holds a binding object, not a view; the nested layout's children are reached through that
   * binding's own fields.
   */
  @NonNull
  public final NoUnpairedTagsViewBinding emptyTagList;

  @NonNull
  public final ShimmerFrameLayout loadingView;

  /**
   * The fields use the unTelraRo spelling, while the IDs for the body and info texts use
   * unTelraro. Lookups match the ID strings exactly, so keep each one as written in the layout.
   */
  @NonNull
  public final TextView unTelraRoListTitle;

  @NonNull
  public final RecyclerView unTelraRoRecyclerView;

  @NonNull
  public final TextView unTelraRoListBody;

  @NonNull
  public final TextView unTelraRoListMultipleTagInfo;

  private UnpairedTagListBinding(@NonNull ConstraintLayout rootView, @NonNull View blockUiView,
      @NonNull NoUnpairedTagsViewBinding emptyTagList, @NonNull ShimmerFrameLayout loadingView,
      @NonNull TextView unTelraRoListTitle, @NonNull RecyclerView unTelraRoRecyclerView,
      @NonNull TextView unTelraRoListBody, @NonNull TextView unTelraRoListMultipleTagInfo) {
    this.rootView = rootView;
    this.blockUiView = blockUiView;
    this.emptyTagList = emptyTagList;
    this.loadingView = loadingView;
    this.unTelraRoListTitle = unTelraRoListTitle;
    this.unTelraRoRecyclerView = unTelraRoRecyclerView;
    this.unTelraRoListBody = unTelraRoListBody;
    this.unTelraRoListMultipleTagInfo = unTelraRoListMultipleTagInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnpairedTagListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.blockUIView;
      View blockUiView = ViewBindings.findChildViewById(rootView, id);
      if (blockUiView == null) {
        break missingId;
      }

      id = R.id.emptyTagListView;
      // Fetched as a plain View first, so the null check here only confirms that the included
      // layout is present before it is handed to its own binding.
      View emptyTagListView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTagListView == null) {
        break missingId;
      }
      // The result of this call is stored directly; this method adds no null check after it, and
      // any exception it raises propagates without the message built below.
      NoUnpairedTagsViewBinding emptyTagList = NoUnpairedTagsViewBinding.bind(emptyTagListView);

      id = R.id.unTelraRoListLoadingView;
      ShimmerFrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.unTelraRoListTitle;
      TextView unTelraRoListTitle = ViewBindings.findChildViewById(rootView, id);
      if (unTelraRoListTitle == null) {
        break missingId;
      }

      id = R.id.unTelraRoRecyclerView;
      RecyclerView unTelraRoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (unTelraRoRecyclerView == null) {
        break missingId;
      }

      id = R.id.unTelraroListBody;
      TextView unTelraRoListBody = ViewBindings.findChildViewById(rootView, id);
      if (unTelraRoListBody == null) {
        break missingId;
      }

      id = R.id.unTelraroListMultipleTagInfo;
      TextView unTelraRoListMultipleTagInfo = ViewBindings.findChildViewById(rootView, id);
      if (unTelraRoListMultipleTagInfo == null) {
        break missingId;
      }

      // Reached only when every lookup has passed. The cast requires the root to be a
      // ConstraintLayout and otherwise throws ClassCastException.
      return new UnpairedTagListBinding((ConstraintLayout) rootView, blockUiView, emptyTagList,
          loadingView, unTelraRoListTitle, unTelraRoRecyclerView, unTelraRoListBody,
          unTelraRoListMultipleTagInfo);
    }
    // id still holds the ID whose lookup failed, because each id assignment comes before its
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
