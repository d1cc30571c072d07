/*
 * Binds an inflated dialog layout that has a close button, a header and a description text, and
 * gives callers a typed field for each. bind looks up the three children in field order. If any is
 * absent it throws a NullPointerException naming that resource id; otherwise every field is
 * non-null.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class DescriptionDialogBinding implements ViewBinding {
  /**
   * The root view of the inflated binding hierarchy.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * A button used to close the dialog with the description.
   */
  @NonNull
  public final Button closeButton;

  /**
   * A text view used to show a description.
   */
  @NonNull
  public final TextView descriptionText;

  /**
   * The header text view of the dialog.
   */
  @NonNull
  public final TextView headerText;

  private DescriptionDialogBinding(@NonNull ConstraintLayout root, @NonNull Button closeButton,
      @NonNull TextView descriptionText, @NonNull TextView headerText) {
    this.root = root;
    this.closeButton = closeButton;
    this.descriptionText = descriptionText;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DescriptionDialogBinding bind(@NonNull View rootView) {
    int id;
    // Java labeled block: a break jumps past the return to the error path below, so one shared
    // throw covers all three lookups.
    missingId: {
      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.header;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The root is cast without a lookup. bind assumes the view passed in is the dialog's
      // ConstraintLayout root and fails with a ClassCastException otherwise.
      return new DescriptionDialogBinding((ConstraintLayout) rootView, closeButton, descriptionText,
          headerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
