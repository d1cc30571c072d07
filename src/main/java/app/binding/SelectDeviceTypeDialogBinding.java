/*
 * Binds a dialog layout for choosing a device type: a title, two image-and-label pairs for the two
 * options and a confirm button under a ConstraintLayout root. inflate inflates that layout,
 * optionally attaches it to the given parent, and returns the result of bind. bind fetches the six
 * children in field order and throws naming the first one it cannot find. The binding holds only
 * final view references and no selection state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class SelectDeviceTypeDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView dialogTitle;

  public final ImageView melmenoQrImageView;

  public final TextView melmenoQrTextView;

  public final ImageView melmenoTagImageView;

  public final TextView melmenoTagTextView;

  public final Button selectDeviceButton;

  private SelectDeviceTypeDialogBinding(ConstraintLayout rootView,
      TextView dialogTitle, ImageView melmenoQrImageView,
      TextView melmenoQrTextView, ImageView melmenoTagImageView,
      TextView melmenoTagTextView, Button selectDeviceButton) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.melmenoQrImageView = melmenoQrImageView;
    this.melmenoQrTextView = melmenoQrTextView;
    this.melmenoTagImageView = melmenoTagImageView;
    this.melmenoTagTextView = melmenoTagTextView;
    this.selectDeviceButton = selectDeviceButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SelectDeviceTypeDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; attachToParent true with a null parent
    // makes the addView call below throw NullPointerException.
    View root = inflater.inflate(R.layout.select_device_type_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SelectDeviceTypeDialogBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block and skips the constructor; each image view is
    // checked before its text view, so when a pair is missing the image ID is reported.
    missingId: {
      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.melmenoQrImageView;
      ImageView melmenoQrImageView = ViewBindings.findChildViewById(rootView, id);
      if (melmenoQrImageView == null) {
        break missingId;
      }

      id = R.id.melmenoQrTextView;
      TextView melmenoQrTextView = ViewBindings.findChildViewById(rootView, id);
      if (melmenoQrTextView == null) {
        break missingId;
      }

      id = R.id.melmenoTagImageView;
      ImageView melmenoTagImageView = ViewBindings.findChildViewById(rootView, id);
      if (melmenoTagImageView == null) {
        break missingId;
      }

      id = R.id.melmenoTagTextView;
      TextView melmenoTagTextView = ViewBindings.findChildViewById(rootView, id);
      if (melmenoTagTextView == null) {
        break missingId;
      }

      id = R.id.selectDeviceButton;
      Button selectDeviceButton = ViewBindings.findChildViewById(rootView, id);
      if (selectDeviceButton == null) {
        break missingId;
      }

      // Reached only if all six views exist; the root must be a ConstraintLayout or the cast
      // throws.
      return new SelectDeviceTypeDialogBinding((ConstraintLayout) rootView, dialogTitle, melmenoQrImageView, melmenoQrTextView, melmenoTagImageView, melmenoTagTextView, selectDeviceButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
