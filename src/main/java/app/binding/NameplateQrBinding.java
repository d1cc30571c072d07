/*
 * Binds a view tree rooted in a CoordinatorLayout: a done button, an edit icon, a QR image, a scan
 * prompt text and an included edit section wrapped in NameplateEditBinding. bind is the only
 * factory. It looks up the five IDs in order, builds the nested binding as soon as its view is
 * found, and throws with the resource name of the first absent ID.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class NameplateQrBinding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout roots of the sibling bindings, this root is a CoordinatorLayout,
   * and getRoot returns that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final ImageView editNameplate;

  @NonNull
  public final NameplateEditBinding nameplateEdit;

  @NonNull
  public final ImageView nameplateQrCode;

  @NonNull
  public final TextView scanMeTextView;

  private NameplateQrBinding(@NonNull CoordinatorLayout rootView, @NonNull Button doneButton,
      @NonNull ImageView editNameplate, @NonNull NameplateEditBinding nameplateEdit,
      @NonNull ImageView nameplateQrCode, @NonNull TextView scanMeTextView) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.editNameplate = editNameplate;
    this.nameplateEdit = nameplateEdit;
    this.nameplateQrCode = nameplateQrCode;
    this.scanMeTextView = scanMeTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameplateQrBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.doneButton;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.editNameplate;
      ImageView editNameplate = ViewBindings.findChildViewById(rootView, id);
      if (editNameplate == null) {
        break missingId;
      }

      id = R.id.nameplateEdit;
      // Found as a plain View because the field keeps NameplateEditBinding. The null check keeps a
      // null from reaching NameplateEditBinding.bind.
      View nameplateEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameplateEdit == null) {
        break missingId;
      }
      // The nested binding is built before nameplateQrCode is looked up. If the QR image or the
      // scan text is then missing, this binding is dropped when the exception is thrown.
      NameplateEditBinding binding_nameplateEdit = NameplateEditBinding.bind(nameplateEdit);

      id = R.id.nameplateQrCode;
      ImageView nameplateQrCode = ViewBindings.findChildViewById(rootView, id);
      if (nameplateQrCode == null) {
        break missingId;
      }

      id = R.id.scanMeTextView;
      TextView scanMeTextView = ViewBindings.findChildViewById(rootView, id);
      if (scanMeTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a CoordinatorLayout.
      return new NameplateQrBinding((CoordinatorLayout) rootView, doneButton, editNameplate,
          binding_nameplateEdit, nameplateQrCode, scanMeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
