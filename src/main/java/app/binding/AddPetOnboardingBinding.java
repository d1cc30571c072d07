/*
 * Wraps a layout whose root is a ConstraintLayout and exposes its header text, the container of
 * the two buttons, and the negative and positive buttons as final fields. The static bind method
 * is the only way to build one. It searches the root's children for each id in turn, stops at the
 * first id it cannot find, and throws with that id's resource name, so a returned binding has
 * every field set. getRoot returns the same root view that bind was given.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.bralator.melmeno.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddPetOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final TextView header;

  private AddPetOnboardingBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout buttonsContainer, @NonNull Button negativeButton,
      @NonNull MaterialButton positiveButton, @NonNull TextView header) {
    this.root = root;
    this.buttonsContainer = buttonsContainer;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AddPetOnboardingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    // The labeled block lets each failed lookup break to the shared error path below. The return
    // at the end is reached only when all four views were found.
    missingId: {
      id = R.id.addPetOnBoardingButtonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.addPetOnBoardingNegativeButton;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.addPetOnBoardingPositiveButton;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.addPetOnboardingHeader;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      return new AddPetOnboardingBinding((ConstraintLayout) rootView, buttonsContainer,
          negativeButton, positiveButton, header);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows a
    // readable resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
