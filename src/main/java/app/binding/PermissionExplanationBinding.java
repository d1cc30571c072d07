/*
 * Binds a ConstraintLayout screen with a header, an explanation text, an image and a button whose
 * id is enableBluetoothButton, giving typed access to each. bind searches for these four children
 * in declaration order. It hands them to the private constructor only when all exist; otherwise it
 * throws, naming the first absent id.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralator.melmeno.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PermissionExplanationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button enableBluetoothButton;

  @NonNull
  public final TextView permissionExplanationHeaderTextView;

  @NonNull
  public final ImageView permissionExplanationImageView;

  @NonNull
  public final TextView permissionExplanationTextView;

  private PermissionExplanationBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button enableBluetoothButton,
      @NonNull final TextView permissionExplanationHeaderTextView,
      @NonNull final ImageView permissionExplanationImageView,
      @NonNull final TextView permissionExplanationTextView) {
    this.rootView = rootView;
    this.enableBluetoothButton = enableBluetoothButton;
    this.permissionExplanationHeaderTextView = permissionExplanationHeaderTextView;
    this.permissionExplanationImageView = permissionExplanationImageView;
    this.permissionExplanationTextView = permissionExplanationTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionExplanationBinding bind(@NonNull final View rootView) {
    // Declared before the labeled block so its value survives the break and reaches the throw.
    int id;
    missingId: {
    id = R.id.enableBluetoothButton;
    // findChildViewById infers its return type from the variable. If the found view is of another
    // class, the assignment fails with ClassCastException rather than yielding null.
    Button enableBluetoothButton = ViewBindings.findChildViewById(rootView, id);
    if (enableBluetoothButton == null) {
      break missingId;
    }

    id = R.id.permissionExplanationHeaderTextView;
    TextView permissionExplanationHeaderTextView = ViewBindings.findChildViewById(rootView, id);
    if (permissionExplanationHeaderTextView == null) {
      break missingId;
    }

    id = R.id.permissionExplanationImageView;
    ImageView permissionExplanationImageView = ViewBindings.findChildViewById(rootView, id);
    if (permissionExplanationImageView == null) {
      break missingId;
    }

    id = R.id.permissionExplanationTextView;
    TextView permissionExplanationTextView = ViewBindings.findChildViewById(rootView, id);
    if (permissionExplanationTextView == null) {
      break missingId;
    }

    // All four lookups have succeeded, so the root cast is the last point of failure.
    return new PermissionExplanationBinding((ConstraintLayout) rootView, enableBluetoothButton,
        permissionExplanationHeaderTextView, permissionExplanationImageView,
        permissionExplanationTextView);
    }
    // Example: a layout lacking permissionExplanationImageView passes the first two checks and
    // breaks at the third, and the message names that id.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
