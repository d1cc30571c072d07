/*
 * Binds a layout under a ConstraintLayout root holding three images, a button, a title, a
 * FrameLayout and a nested ConstraintLayout with its own title and subtitle, nine child views in
 * all. bind looks them up by id in declaration order and returns a holder only when every one
 * exists; otherwise it throws with the resource name of the first absent id. Callers read the
 * views through the final fields and the root through getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralator.melmeno.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PetPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkImageView;

  @NonNull
  public final FrameLayout explanationContainer;

  @NonNull
  public final ImageView image;

  /**
   * infoLabelTitle and infoLabelSubtitle are found by searching from rootView, not from this view.
   */
  @NonNull
  public final ConstraintLayout infoLabel;

  @NonNull
  public final TextView infoLabelSubtitle;

  @NonNull
  public final TextView infoLabelTitle;

  @NonNull
  public final ImageView petImageView;

  @NonNull
  public final Button seePreviewButton;

  @NonNull
  public final TextView title;

  private PetPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkImageView, @NonNull FrameLayout explanationContainer,
      @NonNull ImageView image, @NonNull ConstraintLayout infoLabel,
      @NonNull TextView infoLabelSubtitle, @NonNull TextView infoLabelTitle,
      @NonNull ImageView petImageView, @NonNull Button seePreviewButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkImageView = checkImageView;
    this.explanationContainer = explanationContainer;
    this.image = image;
    this.infoLabel = infoLabel;
    this.infoLabelSubtitle = infoLabelSubtitle;
    this.infoLabelTitle = infoLabelTitle;
    this.petImageView = petImageView;
    this.seePreviewButton = seePreviewButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PetPreviewBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the exception below.
    int id;
    // Nine lookups run in a fixed order; id is set before each, so a break leaves it on the
    // failing view.
    missingId: {
      id = R.id.checkImageView;
      ImageView checkImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkImageView == null) {
        break missingId;
      }

      id = R.id.explanationContainer;
      FrameLayout explanationContainer = ViewBindings.findChildViewById(rootView, id);
      if (explanationContainer == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.infoLabel;
      // Assigning to a ConstraintLayout local fixes the type findChildViewById returns, so a view
      // of another class under this id throws ClassCastException rather than failing the null
      // check.
      ConstraintLayout infoLabel = ViewBindings.findChildViewById(rootView, id);
      if (infoLabel == null) {
        break missingId;
      }

      id = R.id.infoLabelSubtitle;
      TextView infoLabelSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (infoLabelSubtitle == null) {
        break missingId;
      }

      id = R.id.infoLabelTitle;
      TextView infoLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoLabelTitle == null) {
        break missingId;
      }

      id = R.id.petImageView;
      ImageView petImageView = ViewBindings.findChildViewById(rootView, id);
      if (petImageView == null) {
        break missingId;
      }

      id = R.id.seePreviewButton;
      Button seePreviewButton = ViewBindings.findChildViewById(rootView, id);
      if (seePreviewButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, once all nine children are in hand.
      return new PetPreviewBinding((ConstraintLayout) rootView, checkImageView, explanationContainer,
          image, infoLabel, infoLabelSubtitle, infoLabelTitle, petImageView, seePreviewButton,
          title);
    }
    // Example: if image is absent, checkImageView and explanationContainer pass, id equals
    // R.id.image, and the six later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
