/*
 * Binds a footer whose ConstraintLayout root holds a text view, an image, a CircularProgressBar
 * and a description text view. bind resolves those four ids in order and constructs the binding
 * only when all are present; otherwise it reports the first missing id in a NullPointerException.
 * There is no inflate method here, so callers pass an already inflated view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralator.melmeno.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.kmdev.circularprogressbar.CircularProgressBar;

public final class ProgressFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView footerTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final TextView progressDescriptionTextView;

  private ProgressFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView footerTextView, @NonNull ImageView imageView,
      @NonNull CircularProgressBar progressBar,
      @NonNull TextView progressDescriptionTextView) {
    this.rootView = rootView;
    this.footerTextView = footerTextView;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.progressDescriptionTextView = progressDescriptionTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Ids are tried in the order footerTextView, imageView, progressBar,
   * progressDescriptionTextView, and the first one that resolves to null stops the search.
   */
  @NonNull
  public static ProgressFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.footerTextView;
      TextView footerTextView = ViewBindings.findChildViewById(rootView, id);
      if (footerTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // A plain android ProgressBar under this id fails the cast; only a CircularProgressBar or a
      // subclass of it passes.
      id = R.id.progressBar;
      CircularProgressBar progressBar =
          (CircularProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressDescriptionTextView;
      TextView progressDescriptionTextView =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (progressDescriptionTextView == null) {
        break missingId;
      }

      // Example: with all four children present but a FrameLayout root, every lookup succeeds and
      // this cast throws ClassCastException.
      return new ProgressFooterBinding((ConstraintLayout) rootView, footerTextView, imageView,
          progressBar, progressDescriptionTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
