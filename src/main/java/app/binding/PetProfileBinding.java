/*
 * Wraps an existing view tree with a ConstraintLayout root and exposes seventeen descendants as
 * public final fields. These are a pet image; name, owner and status texts; diseases, medications
 * and special-care titles each with a text; a milaRo title; a question text; two containers; and a
 * yes/no button pair with its container. bind looks each one up by id in one fixed sequence and
 * builds the binding only when all are present. Otherwise it throws a NullPointerException naming
 * the first id it failed to find.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralator.melmeno.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PetProfileBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout buttonsContainer;

  public final TextView diseasesTitle;

  public final TextView diseasesText;

  public final ConstraintLayout medicalInfoContainer;

  public final TextView milaRoTitle;

  public final TextView medicationsTitle;

  public final TextView medicationsText;

  public final Button noButton;

  public final ImageView petImage;

  /**
   * Typed as a ConstraintLayout, not a TextView; code that sets text for it must go through its
   * children.
   */
  public final ConstraintLayout petInfoLabel;

  public final TextView petNameText;

  public final TextView petOwnerText;

  public final TextView petStatusText;

  public final TextView questionText;

  public final TextView specialCareTitle;

  public final TextView specialCareText;

  public final Button yesButton;

  /**
   * Takes the views in the same order as the fields are declared. With so many neighbouring
   * TextView parameters, swapping two arguments would still compile and would put views into the
   * wrong fields.
   */
  private PetProfileBinding(ConstraintLayout rootView, ConstraintLayout buttonsContainer,
      TextView diseasesTitle, TextView diseasesText, ConstraintLayout medicalInfoContainer,
      TextView milaRoTitle, TextView medicationsTitle, TextView medicationsText,
      Button noButton, ImageView petImage, ConstraintLayout petInfoLabel, TextView petNameText,
      TextView petOwnerText, TextView petStatusText, TextView questionText,
      TextView specialCareTitle, TextView specialCareText, Button yesButton) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.diseasesTitle = diseasesTitle;
    this.diseasesText = diseasesText;
    this.medicalInfoContainer = medicalInfoContainer;
    this.milaRoTitle = milaRoTitle;
    this.medicationsTitle = medicationsTitle;
    this.medicationsText = medicationsText;
    this.noButton = noButton;
    this.petImage = petImage;
    this.petInfoLabel = petInfoLabel;
    this.petNameText = petNameText;
    this.petOwnerText = petOwnerText;
    this.petStatusText = petStatusText;
    this.questionText = questionText;
    this.specialCareTitle = specialCareTitle;
    this.specialCareText = specialCareText;
    this.yesButton = yesButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Takes the root of an already inflated tree; this class has no inflate method, so the caller
   * must inflate the layout by other means.
   */
  public static PetProfileBinding bind(View rootView) {
    int id;
    // The lookups run in the order listed, from buttonsContainer to yesButton, and the first null
    // stops the rest. If both medicationsTextView and yesButton are missing, the message names
    // medicationsTextView.
    missingId: {
      id = R.id.buttonsContainer;
      ConstraintLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.diseasesSectionTitle;
      TextView diseasesTitle = ViewBindings.findChildViewById(rootView, id);
      if (diseasesTitle == null) {
        break missingId;
      }

      id = R.id.diseasesTextView;
      TextView diseasesText = ViewBindings.findChildViewById(rootView, id);
      if (diseasesText == null) {
        break missingId;
      }

      id = R.id.medicalInfoContainer;
      ConstraintLayout medicalInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (medicalInfoContainer == null) {
        break missingId;
      }

      // The milaRo title has no matching required text view, unlike the diseases, medications and
      // special-care sections.
      id = R.id.milaRoSectionTitle;
      TextView milaRoTitle = ViewBindings.findChildViewById(rootView, id);
      if (milaRoTitle == null) {
        break missingId;
      }

      id = R.id.medicationsSectionTitle;
      TextView medicationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (medicationsTitle == null) {
        break missingId;
      }

      id = R.id.medicationsTextView;
      TextView medicationsText = ViewBindings.findChildViewById(rootView, id);
      if (medicationsText == null) {
        break missingId;
      }

      id = R.id.noButton;
      Button noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      // If petImageView refers to some other view type, the assignment from the generic lookup
      // fails with a ClassCastException here rather than yielding null.
      id = R.id.petImageView;
      ImageView petImage = ViewBindings.findChildViewById(rootView, id);
      if (petImage == null) {
        break missingId;
      }

      id = R.id.petInfoLabel;
      ConstraintLayout petInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (petInfoLabel == null) {
        break missingId;
      }

      id = R.id.petNameTextView;
      TextView petNameText = ViewBindings.findChildViewById(rootView, id);
      if (petNameText == null) {
        break missingId;
      }

      id = R.id.petOwnerTextView;
      TextView petOwnerText = ViewBindings.findChildViewById(rootView, id);
      if (petOwnerText == null) {
        break missingId;
      }

      id = R.id.petStatusTextView;
      TextView petStatusText = ViewBindings.findChildViewById(rootView, id);
      if (petStatusText == null) {
        break missingId;
      }

      id = R.id.questionTextView;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.specialCareSectionTitle;
      TextView specialCareTitle = ViewBindings.findChildViewById(rootView, id);
      if (specialCareTitle == null) {
        break missingId;
      }

      id = R.id.specialCareTextView;
      TextView specialCareText = ViewBindings.findChildViewById(rootView, id);
      if (specialCareText == null) {
        break missingId;
      }

      id = R.id.yesButton;
      Button yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // Only reached when all seventeen lookups returned non-null, so no field of the result is
      // null.
      return new PetProfileBinding((ConstraintLayout) rootView, buttonsContainer, diseasesTitle,
          diseasesText, medicalInfoContainer, milaRoTitle, medicationsTitle,
          medicationsText, noButton, petImage, petInfoLabel, petNameText, petOwnerText,
          petStatusText, questionText, specialCareTitle, specialCareText, yesButton);
    }
    // Converts the failing id to its resource name for the message; the name ends in the entry,
    // such as id/petOwnerTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
