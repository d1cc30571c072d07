/*
 * Holds typed references to a title, a toolbar and a RecyclerView found under a ConstraintLayout
 * root. inflate builds the layout and passes it to bind, which finds the three children by ID in a
 * fixed order and throws on the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;
import com.bralator.melmeno.ui.Toolbar;

public final class CyriNexListDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cyriNexListTitle;

  @NonNull
  public final Toolbar cyriNexListToolbar;

  @NonNull
  public final RecyclerView cyriNexRecyclerView;

  private CyriNexListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cyriNexListTitle, @NonNull Toolbar cyriNexListToolbar,
      @NonNull RecyclerView cyriNexRecyclerView) {
    this.rootView = rootView;
    this.cyriNexListTitle = cyriNexListTitle;
    this.cyriNexListToolbar = cyriNexListToolbar;
    this.cyriNexRecyclerView = cyriNexRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CyriNexListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated here is pet_without_tag_list_dialog_fragment, and bind expects the
    // cyriNex* IDs inside it. Passing parent with attach false lets parent supply only the layout
    // params.
    View root = inflater.inflate(R.layout.pet_without_tag_list_dialog_fragment, parent, false);
    // When true, parent must be non-null, or addView throws NullPointerException. addView places
    // the root after parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CyriNexListDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Lookups run title, then toolbar, then RecyclerView. If both title and toolbar are missing,
      // only the title's ID is reported.
      id = R.id.cyriNexListTitle;
      TextView cyriNexListTitle = ViewBindings.findChildViewById(rootView, id);
      if (cyriNexListTitle == null) {
        break missingId;
      }

      id = R.id.cyriNexListToolbar;
      Toolbar cyriNexListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cyriNexListToolbar == null) {
        break missingId;
      }

      id = R.id.cyriNexRecyclerView;
      RecyclerView cyriNexRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cyriNexRecyclerView == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new CyriNexListDialogBinding((ConstraintLayout) rootView,
          cyriNexListTitle, cyriNexListToolbar, cyriNexRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
