/*
 * Binds a ConstraintLayout screen made of an included toolbar, a footer text, an image, a circular
 * progress bar, a seek bar and a slide-to-confirm text. bind is the only factory: it searches the
 * six ids in a fixed order and wraps the toolbar view in its own ToolbarBinding. It throws a
 * NullPointerException naming the first id it cannot find; otherwise it casts the root and fills
 * final fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

import se.kmdev.circularprogressbar.CircularProgressBar;

public final class FirmwareUpdateIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, so the toolbar's own children are reached through it rather than through
   * this class.
   */
  @NonNull
  public final ToolbarBinding firmwareUpdateIntroToolbar;

  @NonNull
  public final TextView footerTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView slideToConfirmTextView;

  private FirmwareUpdateIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding firmwareUpdateIntroToolbar, @NonNull TextView footerTextView,
      @NonNull ImageView imageView, @NonNull CircularProgressBar progressBar,
      @NonNull SeekBar seekBar, @NonNull TextView slideToConfirmTextView) {
    this.rootView = rootView;
    this.firmwareUpdateIntroToolbar = firmwareUpdateIntroToolbar;
    this.footerTextView = footerTextView;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.seekBar = seekBar;
    this.slideToConfirmTextView = slideToConfirmTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirmwareUpdateIntroBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error below.
    int id;
    // If both the footer and the seek bar were absent, only footerTextView is reported, because
    // the first break ends the search.
    missingId: {
      id = R.id.firmwareUpdateIntroToolbar;
      View firmwareUpdateIntroToolbar = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateIntroToolbar == null) {
        break missingId;
      }
      // Runs only once the toolbar view is known to be non-null; an exception from
      // ToolbarBinding.bind leaves this method before the other five children are checked.
      ToolbarBinding binding_firmwareUpdateIntroToolbar = ToolbarBinding.bind(firmwareUpdateIntroToolbar);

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

      id = R.id.progressBar;
      CircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.slideToConfirmTextView;
      TextView slideToConfirmTextView = ViewBindings.findChildViewById(rootView, id);
      if (slideToConfirmTextView == null) {
        break missingId;
      }

      return new FirmwareUpdateIntroBinding((ConstraintLayout) rootView,
          binding_firmwareUpdateIntroToolbar, footerTextView, imageView, progressBar, seekBar,
          slideToConfirmTextView);
    }
    // getResourceName turns the numeric id into its resource name, so the message is readable
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
