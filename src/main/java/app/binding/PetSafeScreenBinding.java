/*
 * Binds a ConstraintLayout screen holding a single button and a title text, found by id in bind
 * and exposed as final fields.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralator.melmeno.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PetSafeScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button petSafeScreenButton;

  @NonNull
  public final TextView titleTextView;

  private PetSafeScreenBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button petSafeScreenButton, @NonNull final TextView titleTextView) {
    this.rootView = rootView;
    this.petSafeScreenButton = petSafeScreenButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PetSafeScreenBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
    id = R.id.petSafeScreenButton;
    Button petSafeScreenButton = ViewBindings.findChildViewById(rootView, id);
    if (petSafeScreenButton == null) {
      break missingId;
    }

    // The layout id is title while the field is titleTextView, so a missing-view message says
    // title, not the field name.
    id = R.id.title;
    TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
    if (titleTextView == null) {
      break missingId;
    }

    // Reached only after both lookups succeed; a root that is not a ConstraintLayout throws
    // ClassCastException at this cast.
    return new PetSafeScreenBinding((ConstraintLayout) rootView, petSafeScreenButton,
        titleTextView);
    }
    // If the button is missing, the title is never searched, so the message names
    // petSafeScreenButton even when both are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
