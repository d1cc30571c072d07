/*
 * Exposes two MaterialButtons, a footer image, two guidelines, and title and description texts
 * from a ConstraintLayout-rooted layout. bind is the only entry point: it takes a view tree built
 * elsewhere, looks each child up by its long layout id, and only then builds the holder. The
 * fields carry the short names, so the field names and the ids used in bind must be kept matched
 * by hand.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bralator.melmeno.R;

/**
 * Field names are shorter than the layout ids they come from. For example, foundPetButton comes
 * from ralbeViaChooseFlowButtonFoundPet and titleTextView from ralbeViaChooseFlowTextViewTitle.
 */
public final class RalbeViaChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton foundPetButton;

  @NonNull
  public final MaterialButton ralbeViaButton;

  @NonNull
  public final ImageView footerImageView;

  /**
   * Guidelines are looked up and held like any other child, so removing either one from the layout
   * makes bind throw even if nothing reads this field.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * The two buttons come first, then the footer, the guidelines and the texts; bind passes its
   * local variables in exactly this order.
   */
  private RalbeViaChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton foundPetButton, @NonNull MaterialButton ralbeViaButton,
      @NonNull ImageView footerImageView, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull TextView descriptionTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.foundPetButton = foundPetButton;
    this.ralbeViaButton = ralbeViaButton;
    this.footerImageView = footerImageView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.descriptionTextView = descriptionTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RalbeViaChooseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ralbeViaChooseFlowButtonFoundPet;
      MaterialButton foundPetButton = ViewBindings.findChildViewById(rootView, id);
      if (foundPetButton == null) {
        break missingId;
      }

      // This lookup runs only after the found-pet button has been found, so when both buttons are
      // missing only ralbeViaChooseFlowButtonFoundPet is reported.
      id = R.id.ralbeViaChooseFlowButtonRalbeVia;
      MaterialButton ralbeViaButton = ViewBindings.findChildViewById(rootView, id);
      if (ralbeViaButton == null) {
        break missingId;
      }

      id = R.id.ralbeViaChooseFlowFooterImageView;
      ImageView footerImageView = ViewBindings.findChildViewById(rootView, id);
      if (footerImageView == null) {
        break missingId;
      }

      // The end guideline is checked before the start one. This order only affects which id is
      // reported when several views are missing.
      id = R.id.ralbeViaChooseFlowGuidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.ralbeViaChooseFlowGuidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.ralbeViaChooseFlowTextViewDescription;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.ralbeViaChooseFlowTextViewTitle;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root cast is the last step that can
      // fail, throwing ClassCastException for a root that is not a ConstraintLayout.
      return new RalbeViaChooseBinding((ConstraintLayout) rootView, foundPetButton, ralbeViaButton,
          footerImageView, guidelineEnd, guidelineStart, descriptionTextView, titleTextView);
    }
    // The message carries the resource name of the layout id. A missing found-pet button reports
    // ralbeViaChooseFlowButtonFoundPet, not foundPetButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
