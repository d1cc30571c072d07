/*
 * Wraps an inflated progress layout whose root is a ConstraintLayout and exposes its two
 * ContentLoadingProgressBars, its image and its text as final fields. bind is the only way to
 * build one. It looks up each child by ID in a fixed order. It returns a binding that holds all of
 * them, or throws naming the first ID it could not find. Callers inflate the layout themselves and
 * pass its root to bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class AddPostProgressBinding implements ViewBinding {
  /**
   * The view passed to bind, returned by getRoot. Every public field below is a view found under
   * it.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ContentLoadingProgressBar circleProgressBar;

  @NonNull
  public final ContentLoadingProgressBar horizontalProgressBar;

  @NonNull
  public final ImageView progressImage;

  @NonNull
  public final TextView progressText;

  /**
   * Private, so every instance comes through bind, which has already checked that none of the
   * arguments is null.
   */
  private AddPostProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentLoadingProgressBar circleProgressBar,
      @NonNull ContentLoadingProgressBar horizontalProgressBar, @NonNull ImageView progressImage,
      @NonNull TextView progressText) {
    this.root = rootView;
    this.circleProgressBar = circleProgressBar;
    this.horizontalProgressBar = horizontalProgressBar;
    this.progressImage = progressImage;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AddPostProgressBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A failed lookup breaks out of the labeled block, skipping the constructor call. id still
    // holds the ID that was not found. For example, if the horizontal bar is absent, id equals
    // R.id.addPostProgressBarHorizontal when the break runs, and the text view is never searched.
    missingId: {
      id = R.id.addPostProgressBarCircle;
      ContentLoadingProgressBar circleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressBar == null) {
        break missingId;
      }

      id = R.id.addPostProgressBarHorizontal;
      ContentLoadingProgressBar horizontalProgressBar =
          ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressBar == null) {
        break missingId;
      }

      id = R.id.addPostProgressImageView;
      ImageView progressImage = ViewBindings.findChildViewById(rootView, id);
      if (progressImage == null) {
        break missingId;
      }

      id = R.id.addPostProgressTextView;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // four children were found.
      return new AddPostProgressBinding((ConstraintLayout) rootView, circleProgressBar,
          horizontalProgressBar, progressImage, progressText);
    }
    // getResourceName gives the full package:type/entry name, so the message names the layout ID
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
