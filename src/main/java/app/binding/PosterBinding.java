/*
 * Wraps a ConstraintLayout root holding an image, a title, a save button and two FrameLayouts,
 * each exposed as a typed non-null field. bind checks the five child ids in field order and throws
 * a NullPointerException naming the first one it cannot find. Instances come only from bind, on a
 * root the caller has already inflated.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class PosterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView posterImageView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final FrameLayout saveButtonContainer;

  @NonNull
  public final FrameLayout saveButtonLoadingView;

  @NonNull
  public final TextView title;

  private PosterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView posterImageView,
      @NonNull Button saveButton, @NonNull FrameLayout saveButtonContainer,
      @NonNull FrameLayout saveButtonLoadingView, @NonNull TextView title) {
    this.rootView = rootView;
    this.posterImageView = posterImageView;
    this.saveButton = saveButton;
    this.saveButtonContainer = saveButtonContainer;
    this.saveButtonLoadingView = saveButtonLoadingView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.posterImageView;
      // The compiler casts the found view to ImageView here; a view of another type with this id
      // throws ClassCastException instead of taking the missing-id path.
      ImageView posterImageView = ViewBindings.findChildViewById(rootView, id);
      if (posterImageView == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.saveButtonContainer;
      FrameLayout saveButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonContainer == null) {
        break missingId;
      }

      id = R.id.saveButtonLoadingView;
      FrameLayout saveButtonLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonLoadingView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups passed; the root is cast now, and a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new PosterBinding((ConstraintLayout) rootView, posterImageView, saveButton,
          saveButtonContainer, saveButtonLoadingView, title);
    }
    // Example: with saveButtonLoadingView absent, id holds that id after three lookups passed, and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
