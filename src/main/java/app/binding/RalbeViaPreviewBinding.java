/*
 * Holds typed references to a preview layout's children under a ConstraintLayout root: a close
 * button, a description and a title text, an image, a preview button and a button to see the post.
 * bind takes an inflated root and resolves the six children in a fixed order. It returns the
 * holder, or throws as soon as one id is absent.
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

public final class RalbeViaPreviewBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button previewButton;

  @NonNull
  public final Button seeRalbeViaPostButton;

  @NonNull
  public final TextView title;

  private RalbeViaPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull Button closeButton,
      @NonNull TextView description, @NonNull ImageView imageView, @NonNull Button previewButton,
      @NonNull Button seeRalbeViaPostButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.description = description;
    this.imageView = imageView;
    this.previewButton = previewButton;
    this.seeRalbeViaPostButton = seeRalbeViaPostButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RalbeViaPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw with id naming the view not found; because checks
    // stop at the first failure, a layout lacking both closeButton and title reports only
    // closeButton.
    missingId: {
      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.previewButton;
      Button previewButton = ViewBindings.findChildViewById(rootView, id);
      if (previewButton == null) {
        break missingId;
      }

      id = R.id.seeRalbeViaPostButton;
      Button seeRalbeViaPostButton = ViewBindings.findChildViewById(rootView, id);
      if (seeRalbeViaPostButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups succeed, so a missing child is reported
      // before a wrong root class would be.
      return new RalbeViaPreviewBinding((ConstraintLayout) rootView, closeButton, description,
          imageView, previewButton, seeRalbeViaPostButton, title);
    }
    // Builds the message from the resource name of id and throws, so bind never returns a binding
    // with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
