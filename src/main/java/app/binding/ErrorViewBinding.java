/*
 * Exposes the error screen's seven child views as typed fields: title and message text, retry and
 * replaced-battery buttons, an image, a circular progress bar from an external library and a
 * bottom Space. Only bind is offered, so the caller supplies an already inflated root, which must
 * be a ConstraintLayout. Each child is resolved by id in a fixed order. The first one that cannot
 * be found stops the method with a NullPointerException naming it.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

import se.kmdev.circularprogressbar.CircularProgressBar;

public final class ErrorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Space only takes up room in the layout and draws nothing. It is still required, so a layout
   * without it fails to bind.
   */
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final Button replacedBatteryButton;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final TextView titleTextView;

  private ErrorViewBinding(@NonNull ConstraintLayout rootView, @NonNull Space bottomSpace,
      @NonNull ImageView imageView, @NonNull TextView messageTextView,
      @NonNull CircularProgressBar progressBar, @NonNull Button replacedBatteryButton,
      @NonNull Button retryButton, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.imageView = imageView;
    this.messageTextView = messageTextView;
    this.progressBar = progressBar;
    this.replacedBatteryButton = replacedBatteryButton;
    this.retryButton = retryButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in this order, so when several ids are missing the exception names the earliest;
    // for example, bottomSpace is reported before imageView.
    missingId: {
      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The found view must be the library's CircularProgressBar. A plain ProgressBar under this
      // id throws ClassCastException on this assignment instead of the missing-view exception.
      CircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.replacedBatteryButton;
      Button replacedBatteryButton = ViewBindings.findChildViewById(rootView, id);
      if (replacedBatteryButton == null) {
        break missingId;
      }

      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root cast comes last, after all lookups, so a root of the wrong class is detected only
      // once every child is present.
      return new ErrorViewBinding((ConstraintLayout) rootView, bottomSpace, imageView,
          messageTextView, progressBar, replacedBatteryButton, retryButton, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
