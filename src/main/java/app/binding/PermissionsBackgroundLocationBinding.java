/*
 * Binds an inflated background-location permission screen with five children: an allow button, a
 * text showing the enabled state, header and description texts, and a location image. Only bind is
 * offered, so callers inflate the layout and pass its ConstraintLayout root. bind checks the five
 * children in a fixed order and throws a NullPointerException naming the first id it cannot find.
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

public final class PermissionsBackgroundLocationBinding implements ViewBinding {
  /**
   * The root view of the inflated binding hierarchy.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * A button that allows background location.
   */
  @NonNull
  public final AppCompatButton allowButton;

  /**
   * A text view that represents enabled or disabled background location.
   */
  @NonNull
  public final TextView enabledText;

  /**
   * Text representing the background location permission description.
   */
  @NonNull
  public final TextView descText;

  /**
   * Text representing the background location permission header.
   */
  @NonNull
  public final TextView headerText;

  /**
   * An image representing the location.
   */
  @NonNull
  public final ImageView locationImage;

  private PermissionsBackgroundLocationBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatButton allowButton, @NonNull TextView enabledText,
      @NonNull TextView descText, @NonNull TextView headerText,
      @NonNull ImageView locationImage) {
    this.root = root;
    this.allowButton = allowButton;
    this.enabledText = enabledText;
    this.descText = descText;
    this.headerText = headerText;
    this.locationImage = locationImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PermissionsBackgroundLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is stored before each lookup, so a break carries the failing id to the error path.
      // For example, a layout lacking only the description text breaks at the third check, with id
      // set to that text view's resource.
      id = R.id.permissionsAllowBackgroundLocationButton;
      AppCompatButton allowButton = ViewBindings.findChildViewById(rootView, id);
      if (allowButton == null) {
        break missingId;
      }

      id = R.id.permissionsAllowBackgroundLocationTextViewEnabled;
      TextView enabledText = ViewBindings.findChildViewById(rootView, id);
      if (enabledText == null) {
        break missingId;
      }

      id = R.id.permissionsBackgroundLocationTextViewDesc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.permissionsBackgroundLocationTextViewHeader;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.permissionsLocationImageView;
      ImageView locationImage = ViewBindings.findChildViewById(rootView, id);
      if (locationImage == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root cast assumes the bound view is a
      // ConstraintLayout.
      return new PermissionsBackgroundLocationBinding((ConstraintLayout) rootView, allowButton,
          enabledText, descText, headerText, locationImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
