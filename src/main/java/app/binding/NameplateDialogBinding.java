/*
 * Binds an inflated nameplate dialog with five children: header and body text, an image, and two
 * buttons, one to close and one to configure. bind checks the five children in field order and
 * only then wraps the root, so an instance always holds all five views. Only bind is offered, so
 * the caller must inflate the layout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class NameplateDialogBinding implements ViewBinding {
  /**
   * The root view of the inflated binding hierarchy.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Text representing the body.
   */
  @NonNull
  public final TextView bodyText;

  /**
   * Button that closes the dialog.
   */
  @NonNull
  public final Button closeButton;

  /**
   * Button to configure the nameplate.
   */
  @NonNull
  public final Button configureButton;

  /**
   * Text representing the header.
   */
  @NonNull
  public final TextView headerText;

  /**
   * The dialog image.
   */
  @NonNull
  public final ImageView image;

  private NameplateDialogBinding(@NonNull ConstraintLayout root, @NonNull TextView bodyText,
      @NonNull Button closeButton, @NonNull Button configureButton, @NonNull TextView headerText,
      @NonNull ImageView image) {
    this.root = root;
    this.bodyText = bodyText;
    this.closeButton = closeButton;
    this.configureButton = configureButton;
    this.headerText = headerText;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static NameplateDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.body;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      // R.id.closeButton and R.id.header are also looked up by DescriptionDialogBinding. Ids are
      // searched only under the root that is passed in, so the same id in two layouts does not
      // clash.
      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.configureNameplateButton;
      Button configureButton = ViewBindings.findChildViewById(rootView, id);
      if (configureButton == null) {
        break missingId;
      }

      id = R.id.header;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Every argument has been null-checked above, which keeps the fields' non-null annotations
      // true.
      return new NameplateDialogBinding((ConstraintLayout) rootView, bodyText, closeButton,
          configureButton, headerText, image);
    }
    // getResourceName turns the int back into a package:type/entry name, so a missing image is
    // reported by a name ending in id/imageView rather than by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
