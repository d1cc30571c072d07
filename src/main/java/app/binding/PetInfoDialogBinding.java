/*
 * Binds the pet info dialog layout's title text and RecyclerView to typed fields. inflate creates
 * the pet_info_dialog layout, and bind finds both children by id, throwing a NullPointerException
 * named after the first missing id. This class sets no adapter or layout manager on the
 * RecyclerView; it only holds the reference.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class PetInfoDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView petInfoDialogRecyclerView;

  @NonNull
  public final TextView petInfoDialogTitle;

  private PetInfoDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView petInfoDialogRecyclerView, @NonNull TextView petInfoDialogTitle) {
    this.rootView = rootView;
    this.petInfoDialogRecyclerView = petInfoDialogRecyclerView;
    this.petInfoDialogTitle = petInfoDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PetInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the view is inflated without attaching and then added with addView, a caller passing
    // attachToParent true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.pet_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PetInfoDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The RecyclerView is checked first, so if both views are absent the message names
    // petInfoDialogRecyclerView.
    missingId: {
      id = R.id.petInfoDialogRecyclerView;
      RecyclerView petInfoDialogRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (petInfoDialogRecyclerView == null) {
        break missingId;
      }

      id = R.id.petInfoDialogTitle;
      TextView petInfoDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (petInfoDialogTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PetInfoDialogBinding((ConstraintLayout) rootView, petInfoDialogRecyclerView,
          petInfoDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
