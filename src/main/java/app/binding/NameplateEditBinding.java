package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralator.melmeno.R;
import com.bralator.melmeno.ui.NameplateDataEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NameplateEditBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final NameplateDataEditText line1Edit;

  @NonNull
  public final NameplateDataEditText line2Edit;

  private NameplateEditBinding(@NonNull ConstraintLayout root,
      @NonNull NameplateDataEditText line1Edit, @NonNull NameplateDataEditText line2Edit) {
    this.root = root;
    this.line1Edit = line1Edit;
    this.line2Edit = line2Edit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static NameplateEditBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    // If both lines are missing, the message names only nameplateEditLine1, because the first
    // break ends the lookup.
    missingId: {
      id = R.id.nameplateEditLine1;
      NameplateDataEditText line1Edit = ViewBindings.findChildViewById(rootView, id);
      if (line1Edit == null) {
        break missingId;
      }

      id = R.id.nameplateEditLine2;
      NameplateDataEditText line2Edit = ViewBindings.findChildViewById(rootView, id);
      if (line2Edit == null) {
        break missingId;
      }

      return new NameplateEditBinding((ConstraintLayout) rootView, line1Edit, line2Edit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
