/*
 * Binds a ConstraintLayout root holding an image and a nested section wrapped by
 * PermissionExplanationBinding. bind checks the image first, then finds the nested section and
 * binds it, so if both are missing the error names disabledBtImageView.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class DisabledBluetoothBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView disabledBtImageView;

  /**
   * Holds the result of PermissionExplanationBinding.bind on the child with ID
   * enableBluetoothView, not the child view itself.
   */
  @NonNull
  public final PermissionExplanationBinding enableBluetoothView;

  private DisabledBluetoothBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView disabledBtImageView,
      @NonNull PermissionExplanationBinding enableBluetoothView) {
    this.rootView = rootView;
    this.disabledBtImageView = disabledBtImageView;
    this.enableBluetoothView = enableBluetoothView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisabledBluetoothBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.disabledBtImageView;
      ImageView disabledBtImageView = ViewBindings.findChildViewById(rootView, id);
      if (disabledBtImageView == null) {
        break missingId;
      }

      id = R.id.enableBluetoothView;
      View enableBluetoothView = ViewBindings.findChildViewById(rootView, id);
      if (enableBluetoothView == null) {
        break missingId;
      }
      // Runs only after the lookup has returned non-null, so the nested bind is never handed null
      // from here.
      PermissionExplanationBinding _enableBluetoothView = PermissionExplanationBinding.bind(enableBluetoothView);

      return new DisabledBluetoothBinding((ConstraintLayout) rootView, disabledBtImageView,
          _enableBluetoothView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
