/*
 * Binds a ConstraintLayout root that holds a nested ConstraintLayout of icons and a text view.
 * bind fails with a NullPointerException that names whichever of the two ids it finds missing
 * first.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralator.melmeno.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout iconsContainer;

  @NonNull
  public final TextView text;

  private IconTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout iconsContainer, @NonNull TextView text) {
    this.rootView = rootView;
    this.iconsContainer = iconsContainer;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.iconsContainer;
      // The search covers only the root's descendants, so iconsContainer is a separate nested
      // ConstraintLayout and never the root itself. A view of another type under this id throws
      // ClassCastException.
      ConstraintLayout iconsContainer =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconsContainer == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new IconTextBinding((ConstraintLayout) rootView, iconsContainer, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
