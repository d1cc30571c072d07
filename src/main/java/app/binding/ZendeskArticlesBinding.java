/*
 * Binds a view tree under a ConstraintLayout root holding an articles RecyclerView and an included
 * footer wrapped in ZendeskFooterBinding. bind is the only factory: it finds both by ID and throws
 * with the resource name of the first ID that is absent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class ZendeskArticlesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView articlesRecyclerView;

  @NonNull
  public final ZendeskFooterBinding zendeskFooter;

  private ZendeskArticlesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView articlesRecyclerView, @NonNull ZendeskFooterBinding zendeskFooter) {
    this.rootView = rootView;
    this.articlesRecyclerView = articlesRecyclerView;
    this.zendeskFooter = zendeskFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZendeskArticlesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.articlesRecyclerView;
      RecyclerView articlesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (articlesRecyclerView == null) {
        break missingId;
      }

      id = R.id.zendeskFooter;
      // Found as a plain View because the field keeps the nested ZendeskFooterBinding. The null
      // check keeps null out of ZendeskFooterBinding.bind.
      View zendeskFooter = ViewBindings.findChildViewById(rootView, id);
      if (zendeskFooter == null) {
        break missingId;
      }
      ZendeskFooterBinding binding_zendeskFooter = ZendeskFooterBinding.bind(zendeskFooter);

      // Reached only when both lookups succeed. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ZendeskArticlesBinding((ConstraintLayout) rootView, articlesRecyclerView,
          binding_zendeskFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
