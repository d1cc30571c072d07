/*
 * Holds typed references to the views of the action bottom sheet item layout, so callers reach
 * them without repeated id lookups. inflate builds the view tree and hands it to bind. bind looks
 * up each required child by id, then either returns a binding over all of them or throws naming
 * the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class ActionItemViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself rather than searching for a child.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  private ActionItemViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemContainer, @NonNull ImageView icon, @NonNull TextView text) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off here so the parent only supplies layout parameters; the root is added
    // below when attachToParent is set.
    View root = inflater.inflate(R.layout.action_bottom_sheet_item_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionItemViewHolderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // This cast needs no lookup, and it throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      id = R.id.actionItemViewHolderIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.actionItemViewHolderText;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ActionItemViewHolderBinding((ConstraintLayout) rootView, itemContainer, icon,
          text);
    }
    // Reached only through a break, while id still holds the lookup that failed. For example, a
    // found icon with absent text leaves actionItemViewHolderText here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
