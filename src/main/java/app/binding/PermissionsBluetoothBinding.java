/*
 * Binds five views of a ConstraintLayout-rooted layout: three TextViews, an ImageView and an
 * AppCompatButton. bind resolves them in field order and passes all five to the private
 * constructor. It stops at the first absent ID with a NullPointerException carrying that resource
 * name. The instance exposes only final references, so binding a different root needs another bind
 * call.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralator.melmeno.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PermissionsBluetoothBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView permissionsBluetootTextViewHeader;

  @NonNull
  public final ImageView permissionsBluetoothImageView;

  @NonNull
  public final TextView permissionsBluetoothTextViewDesc;

  @NonNull
  public final AppCompatButton permissionsEnableBluetoothButton;

  @NonNull
  public final TextView permissionsEnableBluetoothTextViewEnabled;

  /**
   * Private and unchecked; bind is the only caller and supplies only non-null views.
   */
  private PermissionsBluetoothBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView permissionsBluetootTextViewHeader,
      @NonNull ImageView permissionsBluetoothImageView,
      @NonNull TextView permissionsBluetoothTextViewDesc,
      @NonNull AppCompatButton permissionsEnableBluetoothButton,
      @NonNull TextView permissionsEnableBluetoothTextViewEnabled) {
    this.rootView = rootView;
    this.permissionsBluetootTextViewHeader = permissionsBluetootTextViewHeader;
    this.permissionsBluetoothImageView = permissionsBluetoothImageView;
    this.permissionsBluetoothTextViewDesc = permissionsBluetoothTextViewDesc;
    this.permissionsEnableBluetoothButton = permissionsEnableBluetoothButton;
    this.permissionsEnableBluetoothTextViewEnabled = permissionsEnableBluetoothTextViewEnabled;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout and contain all five IDs below it; the method never
   * returns a partly filled binding.
   */
  @NonNull
  public static PermissionsBluetoothBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // e.g. if permissionsEnableBluetoothButton is missing, the first three lookups succeed, id
      // stays at R.id.permissionsEnableBluetoothButton, and the exception message ends with that
      // resource's name.
      id = R.id.permissionsBluetootTextViewHeader;
      TextView permissionsBluetootTextViewHeader = ViewBindings.findChildViewById(rootView, R.id.permissionsBluetootTextViewHeader);
      if (permissionsBluetootTextViewHeader == null) {
        break missingId;
      }

      id = R.id.permissionsBluetoothImageView;
      ImageView permissionsBluetoothImageView = ViewBindings.findChildViewById(rootView, R.id.permissionsBluetoothImageView);
      if (permissionsBluetoothImageView == null) {
        break missingId;
      }

      id = R.id.permissionsBluetoothTextViewDesc;
      TextView permissionsBluetoothTextViewDesc = ViewBindings.findChildViewById(rootView, R.id.permissionsBluetoothTextViewDesc);
      if (permissionsBluetoothTextViewDesc == null) {
        break missingId;
      }

      id = R.id.permissionsEnableBluetoothButton;
      // The view at this ID must be an AppCompatButton or a subclass; a view of another class
      // fails with a ClassCastException at this assignment, not through the missing-ID path.
      AppCompatButton permissionsEnableBluetoothButton = ViewBindings.findChildViewById(rootView, R.id.permissionsEnableBluetoothButton);
      if (permissionsEnableBluetoothButton == null) {
        break missingId;
      }

      id = R.id.permissionsEnableBluetoothTextViewEnabled;
      TextView permissionsEnableBluetoothTextViewEnabled = ViewBindings.findChildViewById(rootView, R.id.permissionsEnableBluetoothTextViewEnabled);
      if (permissionsEnableBluetoothTextViewEnabled == null) {
        break missingId;
      }

      return new PermissionsBluetoothBinding((ConstraintLayout) rootView,
          permissionsBluetootTextViewHeader, permissionsBluetoothImageView,
          permissionsBluetoothTextViewDesc, permissionsEnableBluetoothButton,
          permissionsEnableBluetoothTextViewEnabled);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends the resource name to a fixed prefix; that message is the only detail the
    // exception carries about the failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
