/*
 * Binds a sections screen under a ConstraintLayout root: a RecyclerView and a footer wrapped in
 * ZendeskFooterBinding. bind requires both, and it lets the footer's nested bind validate the
 * footer's own children.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class SectionsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  /**
   * Built from the view with id zendeskFooter; the footer's inner views are reached through this
   * nested binding.
   */
  public final ZendeskFooterBinding zendeskFooter;

  private SectionsBinding(final ConstraintLayout rootView,
      final RecyclerView recyclerView,
      final ZendeskFooterBinding zendeskFooter) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.zendeskFooter = zendeskFooter;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SectionsBinding bind(final View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The list is checked first, so a layout missing both views reports sectionsRecyclerView.
      id = R.id.sectionsRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.zendeskFooter;
      View zendeskFooter = ViewBindings.findChildViewById(rootView, id);
      if (zendeskFooter == null) {
        break missingId;
      }
      // The nested bind can throw its own missing-view error, which propagates unchanged from
      // here.
      ZendeskFooterBinding binding_zendeskFooter = ZendeskFooterBinding.bind(zendeskFooter);

      return new SectionsBinding((ConstraintLayout) rootView, recyclerView, binding_zendeskFooter);
    }
    // Converts the id left by the failed lookup into its package:id/name string.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
