/*
 * Inflates or wraps a layout with an add button, a RecyclerView and a title, all inside a
 * ConstraintLayout root. inflate creates the tree detached and attaches it only when asked. It
 * then hands the tree to bind, which finds the three children in order and throws with the first
 * missing id's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class PetListBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addNewPetButton;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  private PetListBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addNewPetButton, @NonNull RecyclerView list, @NonNull TextView title) {
    this.rootView = rootView;
    this.addNewPetButton = addNewPetButton;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PetListBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only; with attachToParent true and a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.pet_list_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PetListBottomSheetBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress for the error message after a break.
    int id;
    missingId: {
      id = R.id.addNewPetButton;
      Button addNewPetButton = ViewBindings.findChildViewById(rootView, id);
      if (addNewPetButton == null) {
        break missingId;
      }

      // If addNewPetButton exists but list does not, this check breaks out and the message names
      // list; title is never looked up.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PetListBottomSheetBinding((ConstraintLayout) rootView, addNewPetButton, list,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
