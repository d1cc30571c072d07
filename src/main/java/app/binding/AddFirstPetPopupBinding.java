/*
 * Holds typed references to the three required child views of the add_first_pet_popup layout. An
 * instance comes either from inflating that layout or from binding a root that is already
 * inflated. Both paths end in bind, which looks up each child by resource ID. It either returns an
 * instance with every field set or throws naming the first ID it could not find, so a caller never
 * gets a half-filled object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class AddFirstPetPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addPetButton;

  @NonNull
  public final TextView dialogBody;

  @NonNull
  public final TextView dialogTitle;

  private AddFirstPetPopupBinding(@NonNull ConstraintLayout rootView, @NonNull Button addPetButton,
      @NonNull TextView dialogBody, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.addPetButton = addPetButton;
    this.dialogBody = dialogBody;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddFirstPetPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent shape the root's layout params without attaching
    // it; attaching happens separately below, so the caller's flag alone decides it.
    View root = inflater.inflate(R.layout.add_first_pet_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddFirstPetPopupBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.addPetButton;
      Button addPetButton = ViewBindings.findChildViewById(rootView, id);
      if (addPetButton == null) {
        break missingId;
      }

      id = R.id.dialogBody;
      TextView dialogBody = ViewBindings.findChildViewById(rootView, id);
      if (dialogBody == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type ends in a
      // ClassCastException, not the missing-view error.
      return new AddFirstPetPopupBinding((ConstraintLayout) rootView, addPetButton, dialogBody,
          dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
