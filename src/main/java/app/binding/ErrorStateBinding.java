/*
 * Gives typed access to an error-state panel: a header, body text, an image and a retry button
 * under a ConstraintLayout root. bind looks these up in a fixed order. It either returns a full
 * binding or throws a NullPointerException naming the first id not found. There is no inflate
 * method, so the view tree must already exist.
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

public final class ErrorStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorBody;

  @NonNull
  public final TextView errorHeader;

  @NonNull
  public final ImageView errorImage;

  /**
   * Only the view reference is held; no click handling is attached here, so callers set any
   * listener themselves.
   */
  @NonNull
  public final Button tryAgainButton;

  private ErrorStateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView errorBody,
      @NonNull TextView errorHeader, @NonNull ImageView errorImage,
      @NonNull Button tryAgainButton) {
    this.rootView = rootView;
    this.errorBody = errorBody;
    this.errorHeader = errorHeader;
    this.errorImage = errorImage;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorStateBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.errorBody;
      TextView errorBody = ViewBindings.findChildViewById(rootView, id);
      if (errorBody == null) {
        break missingId;
      }

      id = R.id.errorHeader;
      TextView errorHeader = ViewBindings.findChildViewById(rootView, id);
      if (errorHeader == null) {
        break missingId;
      }

      // The field is errorImage but the layout id is errorImageView; what must match the layout is
      // the id, not the field name.
      id = R.id.errorImageView;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.tryAgainButton;
      Button tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      return new ErrorStateBinding((ConstraintLayout) rootView, errorBody, errorHeader, errorImage,
          tryAgainButton);
    }
    // If errorHeader and tryAgainButton are both missing, only errorHeader is named, because its
    // lookup comes first and ends the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
