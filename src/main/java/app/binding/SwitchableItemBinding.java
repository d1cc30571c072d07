/*
 * Binds a row built from switchable_item_view_holder, holding a title, a description and a
 * SwitchMaterial toggle under a ConstraintLayout root. inflate builds the row and passes it to
 * bind. bind finds the three children by id and throws on the first one missing, and it can also
 * be used on rows inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.bralator.melmeno.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SwitchableItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView switchableItemDesc;

  /**
   * Typed as SwitchMaterial, so the view with this id must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwitchMaterial switchableItemSwitch;

  @NonNull
  public final TextView switchableItemTitle;

  private SwitchableItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView switchableItemDesc,
      @NonNull final SwitchMaterial switchableItemSwitch,
      @NonNull final TextView switchableItemTitle) {
    this.rootView = rootView;
    this.switchableItemDesc = switchableItemDesc;
    this.switchableItemSwitch = switchableItemSwitch;
    this.switchableItemTitle = switchableItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchableItemBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
    // Lookups run description, switch, title, so the description is the one reported when several
    // are missing.
    id = R.id.switchableItemDesc;
    TextView switchableItemDesc = ViewBindings.findChildViewById(rootView, id);
    if (switchableItemDesc == null) {
      break missingId;
    }

    id = R.id.switchableItemSwitch;
    SwitchMaterial switchableItemSwitch = ViewBindings.findChildViewById(rootView, id);
    if (switchableItemSwitch == null) {
      break missingId;
    }

    id = R.id.switchableItemTitle;
    TextView switchableItemTitle = ViewBindings.findChildViewById(rootView, id);
    if (switchableItemTitle == null) {
      break missingId;
    }

    return new SwitchableItemBinding((ConstraintLayout) rootView, switchableItemDesc,
        switchableItemSwitch, switchableItemTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @NonNull
  public static SwitchableItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the row rather than the parent, so bind receives the
    // ConstraintLayout it expects.
    View root = inflater.inflate(R.layout.switchable_item_view_holder, parent, false);
    if (attachToParent) {
    // Attached only when asked; otherwise the returned root has no parent until the caller places
    // it.
    parent.addView(root);
    }
    return bind(root);
  }
}
