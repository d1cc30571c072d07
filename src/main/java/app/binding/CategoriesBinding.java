/*
 * Binds an inflated categories screen to its list and to its footer, with the footer held through
 * its own nested binding. Only bind is offered, so the caller inflates the layout. bind checks the
 * list first and the footer second, and throws naming whichever id is missing first.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class CategoriesBinding implements ViewBinding {
  /**
   * The root view of the inflated binding hierarchy.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * The recycler view that shows the list of categories.
   */
  @NonNull
  public final RecyclerView categoriesList;

  /**
   * The footer at the bottom of the screen.
   */
  @NonNull
  public final ZendeskFooterBinding zendeskFooter;

  private CategoriesBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView categoriesList,
      @NonNull ZendeskFooterBinding zendeskFooter) {
    this.root = root;
    this.categoriesList = categoriesList;
    this.zendeskFooter = zendeskFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CategoriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.categoriesRecyclerView;
      RecyclerView categoriesList = ViewBindings.findChildViewById(rootView, id);
      if (categoriesList == null) {
        break missingId;
      }

      id = R.id.zendeskFooter;
      View zendeskFooter = ViewBindings.findChildViewById(rootView, id);
      if (zendeskFooter == null) {
        break missingId;
      }
      // The footer view found above is handed to its own binding class, so this binding keeps the
      // footer's binding rather than the raw view. The nested bind runs only once the view is
      // known to exist.
      ZendeskFooterBinding binding_zendeskFooter = ZendeskFooterBinding.bind(zendeskFooter);

      return new CategoriesBinding((ConstraintLayout) rootView, categoriesList,
          binding_zendeskFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
