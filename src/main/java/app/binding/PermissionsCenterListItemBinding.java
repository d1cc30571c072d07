/*
 * Binds one permissions center list item. inflate builds
 * R.layout.permissions_center_list_item_view_holder, and bind resolves a check image, a name and
 * description text pair and a resolve button under a ConstraintLayout root. Lookups run in a fixed
 * order, and the first child that is absent stops binding with an exception naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class PermissionsCenterListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView checkImageView;

  @NonNull
  public final TextView componentDescriptionTextView;

  @NonNull
  public final TextView componentNameTextView;

  @NonNull
  public final Button resolveButton;

  /**
   * Private, so every instance passes through the lookups in bind.
   */
  private PermissionsCenterListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkImageView, @NonNull TextView componentDescriptionTextView,
      @NonNull TextView componentNameTextView, @NonNull Button resolveButton) {
    this.root = rootView;
    this.checkImageView = checkImageView;
    this.componentDescriptionTextView = componentDescriptionTextView;
    this.componentNameTextView = componentNameTextView;
    this.resolveButton = resolveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With attachToParent false, the parent only supplies LayoutParams for the root, and the caller
   * decides when to add the view; true requires a non-null parent.
   */
  @NonNull
  public static PermissionsCenterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.permissions_center_list_item_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the check image, then the description, then the name, then the button; the message
   * names whichever of these is absent first in that order.
   */
  @NonNull
  public static PermissionsCenterListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkImageView;
      ImageView checkImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkImageView == null) {
        break missingId;
      }

      id = R.id.componentDescriptionTextView;
      TextView componentDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (componentDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.componentNameTextView;
      TextView componentNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (componentNameTextView == null) {
        break missingId;
      }

      id = R.id.resolveButton;
      Button resolveButton = ViewBindings.findChildViewById(rootView, id);
      if (resolveButton == null) {
        break missingId;
      }

      // All four children were found, so every public field is non-null; the root cast can still
      // throw if the root is not a ConstraintLayout.
      return new PermissionsCenterListItemBinding((ConstraintLayout) rootView, checkImageView,
          componentDescriptionTextView, componentNameTextView, resolveButton);
    }
    // Resolves the failing id to its resource name for the message, for example the resolve
    // button's entry when it alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
