/*
 * Holds typed references to the four child views of an error-state layout: body and title text, an
 * image and a retry button. Only bind creates an instance. bind searches the given root for each
 * id in turn, stops at the first one not found and throws a NullPointerException carrying that
 * id's resource name. Because of this, a binding never exists with a missing view.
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

/** View binding for the error state layout. */
public final class ErrorStateBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /** Body text of the error. */
  @NonNull
  public final TextView errorBody;

  /** Error illustration. */
  @NonNull
  public final ImageView errorImage;

  /** Title of the error. */
  @NonNull
  public final TextView errorTitle;

  /** Retry button. */
  @NonNull
  public final Button tryAgainButton;

  private ErrorStateBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView errorBody,
      @NonNull ImageView errorImage, @NonNull TextView errorTitle, @NonNull Button tryAgainButton) {
    this.rootView = rootView;
    this.errorBody = errorBody;
    this.errorImage = errorImage;
    this.errorTitle = errorTitle;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order body, image, title, button. For example, if errorBody is found but
   * errorImage is not, id still equals R.id.errorImage at the break, and the message ends with
   * that id's name from getResourceName.
   */
  @NonNull
  public static ErrorStateBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.errorBody;
      TextView errorBody = ViewBindings.findChildViewById(rootView, id);
      if (errorBody == null) {
        break missingId;
      }

      id = R.id.errorImage;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.errorTitle;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.tryAgainButton;
      Button tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. The root must be a ConstraintLayout,
      // or the cast throws ClassCastException.
      return new ErrorStateBinding2((ConstraintLayout) rootView, errorBody, errorImage, errorTitle,
          tryAgainButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
