/*
 * Binds the article search screen: a RecyclerView plus header and footer layouts that are
 * themselves bound by ZendeskSearchHeaderBinding and ZendeskFooterBinding. Only bind exists, so
 * the root must be inflated elsewhere and must be a ConstraintLayout. The footer's nested binding
 * is built before the header is even looked up, so errors surface in that order.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class SearchArticlesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView searchArticlesRecyclerView;

  /**
   * A nested binding, not a View; the footer's own views are reached through it.
   */
  @NonNull
  public final ZendeskFooterBinding zendeskSearchFooter;

  @NonNull
  public final ZendeskSearchHeaderBinding zendeskSearchHeader;

  private SearchArticlesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView searchArticlesRecyclerView,
      @NonNull ZendeskFooterBinding zendeskSearchFooter,
      @NonNull ZendeskSearchHeaderBinding zendeskSearchHeader) {
    this.root = rootView;
    this.searchArticlesRecyclerView = searchArticlesRecyclerView;
    this.zendeskSearchFooter = zendeskSearchFooter;
    this.zendeskSearchHeader = zendeskSearchHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchArticlesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.searchArticlesRecyclerView;
      RecyclerView searchArticlesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchArticlesRecyclerView == null) {
        break missingId;
      }

      id = R.id.zendeskSearchFooter;
      // Typed as View because only its presence is checked before the work is handed to the nested
      // bind.
      View zendeskSearchFooter = ViewBindings.findChildViewById(rootView, id);
      if (zendeskSearchFooter == null) {
        break missingId;
      }
      // Any exception from ZendeskFooterBinding.bind passes out of this method unchanged, before
      // the header lookup runs.
      ZendeskFooterBinding binding_zendeskSearchFooter = ZendeskFooterBinding.bind(zendeskSearchFooter);

      id = R.id.zendeskSearchHeader;
      View zendeskSearchHeader = ViewBindings.findChildViewById(rootView, id);
      if (zendeskSearchHeader == null) {
        break missingId;
      }
      // Built last, so a header failure is reported only after the footer has bound in full.
      ZendeskSearchHeaderBinding binding_zendeskSearchHeader = ZendeskSearchHeaderBinding.bind(zendeskSearchHeader);

      return new SearchArticlesBinding((ConstraintLayout) rootView, searchArticlesRecyclerView,
          binding_zendeskSearchFooter, binding_zendeskSearchHeader);
    }
    // id holds the lookup that returned null; it is R.id.zendeskSearchHeader when the RecyclerView
    // and footer exist but the header does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
