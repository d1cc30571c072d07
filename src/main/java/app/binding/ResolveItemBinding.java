/*
 * Binds an item with a description TextView and a resolve Button under a ConstraintLayout root,
 * created only through bind on an already inflated view. bind finds both children by ID and throws
 * a NullPointerException naming the first one missing.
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

public final class ResolveItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button resolveButton;

  private ResolveItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView description,
      @NonNull Button resolveButton) {
    this.root = rootView;
    this.description = description;
    this.resolveButton = resolveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ResolveItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // If both views are absent, the message names R.id.description, because the button lookup
    // never runs.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.resolveButton;
      Button resolveButton = ViewBindings.findChildViewById(rootView, id);
      if (resolveButton == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the missing-view error if the root is not a
      // ConstraintLayout.
      return new ResolveItemBinding((ConstraintLayout) rootView, description, resolveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
