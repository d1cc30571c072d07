/*
 * Wraps a ConstraintLayout whose only bound child is resolveButton. bind looks that Button up and
 * throws a NullPointerException naming its id if it is absent.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralator.melmeno.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ResolveButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button resolveButton;

  private ResolveButtonBinding(@NonNull ConstraintLayout rootView, @NonNull Button resolveButton) {
    this.rootView = rootView;
    this.resolveButton = resolveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResolveButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required child view if it is missing.
    int id;
    missingId: {
      id = R.id.resolveButton;
      // A MaterialButton also satisfies this type, since it extends Button. Any view not derived
      // from Button throws ClassCastException.
      Button resolveButton = ViewBindings.findChildViewById(rootView, id);
      if (resolveButton == null) {
        break missingId;
      }

      return new ResolveButtonBinding((ConstraintLayout) rootView, resolveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
