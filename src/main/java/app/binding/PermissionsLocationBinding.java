/*
 * Gives typed access to the location-permission layout: an allow button, an enabled-state text, an
 * image, a description and a header. bind is the only entry point. It takes a root that is already
 * inflated and looks up five views below it in order. It then either returns a binding over all of
 * them or throws naming the first absent id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class PermissionsLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatButton, so the view under this id must be that class or a subclass; a plain
   * Button fails the cast at lookup.
   */
  @NonNull
  public final AppCompatButton permissionsAllowLocationButton;

  @NonNull
  public final TextView permissionsAllowLocationTextViewEnabled;

  @NonNull
  public final ImageView permissionsLocationImageView;

  @NonNull
  public final TextView permissionsLocationTextViewDesc;

  @NonNull
  public final TextView permissionsLocationTextViewHeader;

  private PermissionsLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton permissionsAllowLocationButton,
      @NonNull TextView permissionsAllowLocationTextViewEnabled,
      @NonNull ImageView permissionsLocationImageView,
      @NonNull TextView permissionsLocationTextViewDesc,
      @NonNull TextView permissionsLocationTextViewHeader) {
    this.rootView = rootView;
    this.permissionsAllowLocationButton = permissionsAllowLocationButton;
    this.permissionsAllowLocationTextViewEnabled = permissionsAllowLocationTextViewEnabled;
    this.permissionsLocationImageView = permissionsLocationImageView;
    this.permissionsLocationTextViewDesc = permissionsLocationTextViewDesc;
    this.permissionsLocationTextViewHeader = permissionsLocationTextViewHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionsLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A root that is not a ViewGroup has no children to search, so the first lookup returns null
    // and the message names permissionsAllowLocationButton.
    missingId: {
      id = R.id.permissionsAllowLocationButton;
      AppCompatButton permissionsAllowLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (permissionsAllowLocationButton == null) {
        break missingId;
      }

      id = R.id.permissionsAllowLocationTextViewEnabled;
      TextView permissionsAllowLocationTextViewEnabled = ViewBindings.findChildViewById(rootView, id);
      if (permissionsAllowLocationTextViewEnabled == null) {
        break missingId;
      }

      id = R.id.permissionsLocationImageView;
      ImageView permissionsLocationImageView = ViewBindings.findChildViewById(rootView, id);
      if (permissionsLocationImageView == null) {
        break missingId;
      }

      id = R.id.permissionsLocationTextViewDesc;
      TextView permissionsLocationTextViewDesc = ViewBindings.findChildViewById(rootView, id);
      if (permissionsLocationTextViewDesc == null) {
        break missingId;
      }

      id = R.id.permissionsLocationTextViewHeader;
      TextView permissionsLocationTextViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (permissionsLocationTextViewHeader == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups pass; a ViewGroup root of another class
      // throws ClassCastException instead of the missing-view error.
      return new PermissionsLocationBinding((ConstraintLayout) rootView,
          permissionsAllowLocationButton, permissionsAllowLocationTextViewEnabled,
          permissionsLocationImageView, permissionsLocationTextViewDesc,
          permissionsLocationTextViewHeader);
    }
    // With only the description absent, id is R.id.permissionsLocationTextViewDesc at the break,
    // and the header is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
