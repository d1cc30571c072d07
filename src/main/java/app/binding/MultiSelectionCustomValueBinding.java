/*
 * Inflates or wraps an item layout with a button, a check icon and a name text inside a
 * ConstraintLayout root, and exposes each as a field. bind places the root cast in the middle of
 * the lookup sequence rather than doing it last.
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

public final class MultiSelectionCustomValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addValueButton;

  @NonNull
  public final ImageView checkedIcon;

  /**
   * The same object as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView nameText;

  private MultiSelectionCustomValueBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addValueButton, @NonNull ImageView checkedIcon,
      @NonNull ConstraintLayout container, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.addValueButton = addValueButton;
    this.checkedIcon = checkedIcon;
    this.container = container;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiSelectionCustomValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that parent still supplies layout params; a requested attach with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.multi_selection_custom_value_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiSelectionCustomValueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order decides which error surfaces: addCustomValueButton, then checked, then the root
      // cast, then name.
      id = R.id.addCustomValueButton;
      Button addValueButton = ViewBindings.findChildViewById(rootView, id);
      if (addValueButton == null) {
        break missingId;
      }

      id = R.id.checked;
      ImageView checkedIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkedIcon == null) {
        break missingId;
      }

      // If the first two children exist but the root is not a ConstraintLayout, this throws
      // ClassCastException even when name is also missing. If addCustomValueButton is missing, the
      // NullPointerException comes first.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new MultiSelectionCustomValueBinding((ConstraintLayout) rootView, addValueButton,
          checkedIcon, container, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
