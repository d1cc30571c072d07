/*
 * Holds the three buttons of the pet_actions_buttons_view layout: one full-width button and a left
 * and right pair. bind, declared here before inflate, checks fullWidthButton, leftButton and
 * rightButton in that order. It returns the binding or throws NullPointerException naming the
 * first one missing. inflate builds the layout, attaches it to parent if asked, then delegates to
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class PetActionsButtonsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button fullWidthButton;

  @NonNull
  public final Button leftButton;

  @NonNull
  public final Button rightButton;

  /**
   * Only bind calls this, after all three buttons were found.
   */
  private PetActionsButtonsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button fullWidthButton, @NonNull Button leftButton, @NonNull Button rightButton) {
    this.rootView = rootView;
    this.fullWidthButton = fullWidthButton;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PetActionsButtonsViewBinding bind(@NonNull View rootView) {
    int id;
    // A missing child view breaks out with its id for the error below.
    missingId: {
      id = R.id.fullWidthButton;
      Button fullWidthButton = ViewBindings.findChildViewById(rootView, id);
      if (fullWidthButton == null) {
        break missingId;
      }

      id = R.id.leftButton;
      // Order decides the error: if leftButton and rightButton are both absent, the message names
      // leftButton.
      Button leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.rightButton;
      Button rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException even
      // though all three lookups passed.
      return new PetActionsButtonsViewBinding((ConstraintLayout) rootView, fullWidthButton,
          leftButton, rightButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PetActionsButtonsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false keeps the returned View as the layout root that bind needs. Attaching is
    // done below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pet_actions_buttons_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
