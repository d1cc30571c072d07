/*
 * Gives typed access to a pet-profile editing screen whose ConstraintLayout root contains a custom
 * Toolbar and a FrameLayout container. The no-parent inflate delegates to the three-argument one,
 * which inflates, optionally attaches, then calls bind. bind looks up the container first and the
 * toolbar second, and throws for the first one it does not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;
import com.bralator.melmeno.ui.Toolbar;

public final class EditPetProfileBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout editPetProfileContainer;

  public final Toolbar editPetProfileToolbar;

  private EditPetProfileBinding(ConstraintLayout rootView,
      FrameLayout editPetProfileContainer,
      Toolbar editPetProfileToolbar) {
    this.rootView = rootView;
    this.editPetProfileContainer = editPetProfileContainer;
    this.editPetProfileToolbar = editPetProfileToolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root is detached and has no parent layout
   * params.
   */
  public static EditPetProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EditPetProfileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_pet_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EditPetProfileBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup so the code after the block can report which required
    // child was absent, using its resource name.
    missingId: {
      id = R.id.editPetProfileContainer;
      FrameLayout editPetProfileContainer = ViewBindings.findChildViewById(rootView, id);
      if (editPetProfileContainer == null) {
        break missingId;
      }

      id = R.id.editPetProfileToolbar;
      Toolbar editPetProfileToolbar = ViewBindings.findChildViewById(rootView, id);
      if (editPetProfileToolbar == null) {
        break missingId;
      }

      return new EditPetProfileBinding((ConstraintLayout) rootView, editPetProfileContainer, editPetProfileToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
