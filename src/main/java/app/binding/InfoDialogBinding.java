/*
 * Binds a ConstraintLayout-rooted view with a header, a body text, an image and a close button.
 * bind finds these four children by id in order and builds the holder, or throws a
 * NullPointerException naming the first id with no matching view. The root must be a
 * ConstraintLayout, or the final cast fails.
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

public final class InfoDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView image;

  private InfoDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body,
      @NonNull Button closeButton, @NonNull TextView header, @NonNull ImageView image) {
    this.rootView = rootView;
    this.body = body;
    this.closeButton = closeButton;
    this.header = header;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoDialogBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error below.
    int id;
    // Order matters only for the error: the first absent child among body, close button, header
    // and image is the one reported.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The field name differs from the id, so if this view is absent the error reports it under
      // the name img.
      id = R.id.img;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new InfoDialogBinding((ConstraintLayout) rootView, body, closeButton, header, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
