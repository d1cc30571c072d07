/*
 * Wraps an already inflated pet details view, finding seventeen required children under its root
 * and keeping each as a public final field. There is no inflate method, so the caller passes in
 * the view. bind looks the children up in field order and throws with the first missing one's
 * resource name. It casts the root to ConstraintLayout only after all are found. Nine getters give
 * a subset of the text views under second names; they return the same objects as the fields, so
 * either path reads or changes the one view.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class PetDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contactDetailsHeader;

  /**
   * A RecyclerView found by id; this binding sets no adapter on it.
   */
  @NonNull
  public final RecyclerView contactList;

  @NonNull
  public final TextView diseasesSectionTitle;

  @NonNull
  public final TextView diseasesTextView;

  @NonNull
  public final TextView explanationTextView;

  /**
   * A ConstraintLayout child under its own id, separate from rootView though of the same type.
   */
  @NonNull
  public final ConstraintLayout medicalInfoContainer;

  @NonNull
  public final TextView milaRoSectionTitle;

  @NonNull
  public final TextView medicationsSectionTitle;

  @NonNull
  public final TextView medicationsTextView;

  @NonNull
  public final ImageView petImageView;

  /**
   * Also a ConstraintLayout child; it and medicalInfoContainer are told apart only by id.
   */
  @NonNull
  public final ConstraintLayout petInfoLabel;

  @NonNull
  public final TextView petNameTextView;

  @NonNull
  public final TextView petOwnerTextView;

  @NonNull
  public final TextView petStatusTextView;

  @NonNull
  public final Button readMoreButton;

  @NonNull
  public final TextView specialCareSectionTitle;

  @NonNull
  public final TextView specialCareTextView;

  private PetDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contactDetailsHeader, @NonNull RecyclerView contactList,
      @NonNull TextView diseasesSectionTitle, @NonNull TextView diseasesTextView,
      @NonNull TextView explanationTextView, @NonNull ConstraintLayout medicalInfoContainer,
      @NonNull TextView milaRoSectionTitle, @NonNull TextView medicationsSectionTitle,
      @NonNull TextView medicationsTextView, @NonNull ImageView petImageView,
      @NonNull ConstraintLayout petInfoLabel, @NonNull TextView petNameTextView,
      @NonNull TextView petOwnerTextView, @NonNull TextView petStatusTextView,
      @NonNull Button readMoreButton, @NonNull TextView specialCareSectionTitle,
      @NonNull TextView specialCareTextView) {
    this.rootView = rootView;
    this.contactDetailsHeader = contactDetailsHeader;
    this.contactList = contactList;
    this.diseasesSectionTitle = diseasesSectionTitle;
    this.diseasesTextView = diseasesTextView;
    this.explanationTextView = explanationTextView;
    this.medicalInfoContainer = medicalInfoContainer;
    this.milaRoSectionTitle = milaRoSectionTitle;
    this.medicationsSectionTitle = medicationsSectionTitle;
    this.medicationsTextView = medicationsTextView;
    this.petImageView = petImageView;
    this.petInfoLabel = petInfoLabel;
    this.petNameTextView = petNameTextView;
    this.petOwnerTextView = petOwnerTextView;
    this.petStatusTextView = petStatusTextView;
    this.readMoreButton = readMoreButton;
    this.specialCareSectionTitle = specialCareSectionTitle;
    this.specialCareTextView = specialCareTextView;
  }

  // The views under the shorter names the overview screen reads them by.
  @NonNull
  public TextView getPetNameText() {
    return petNameTextView;
  }

  /**
   * Returns the field itself, so a change made through getPetOwnerText shows in petOwnerTextView
   * and the other way round.
   */
  @NonNull
  public TextView getPetOwnerText() {
    return petOwnerTextView;
  }

  /**
   * The getter name drops SectionTitle; it returns milaRoSectionTitle, the view found at
   * R.id.milaRoSectionTitle.
   */
  @NonNull
  public TextView getMilaRoTitle() {
    return milaRoSectionTitle;
  }

  /**
   * Title and text getters come in pairs for the diseases, medications and special care sections;
   * each pair maps to that section's SectionTitle and TextView fields.
   */
  @NonNull
  public TextView getDiseasesTitle() {
    return diseasesSectionTitle;
  }

  @NonNull
  public TextView getDiseasesText() {
    return diseasesTextView;
  }

  @NonNull
  public TextView getMedicationsTitle() {
    return medicationsSectionTitle;
  }

  @NonNull
  public TextView getMedicationsText() {
    return medicationsTextView;
  }

  @NonNull
  public TextView getSpecialCareTitle() {
    return specialCareSectionTitle;
  }

  @NonNull
  public TextView getSpecialCareText() {
    return specialCareTextView;
  }

  /**
   * No getter exists for contactDetailsHeader, contactList, explanationTextView,
   * medicalInfoContainer, petImageView, petInfoLabel, petStatusTextView or readMoreButton; those
   * are read through their fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PetDetailsBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, when a break leaves the block, it names the child that was
    // missing.
    int id;
    missingId: {
      // Seventeen checks follow in field order. For example, with contactDetailsHeader and
      // contactList present but diseasesSectionTitle absent, the third check breaks out, the
      // message names diseasesSectionTitle, and the other fourteen ids are not looked up.
      id = R.id.contactDetailsHeader;
      TextView contactDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailsHeader == null) {
        break missingId;
      }

      id = R.id.contactList;
      RecyclerView contactList = ViewBindings.findChildViewById(rootView, id);
      if (contactList == null) {
        break missingId;
      }

      id = R.id.diseasesSectionTitle;
      TextView diseasesSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (diseasesSectionTitle == null) {
        break missingId;
      }

      id = R.id.diseasesTextView;
      TextView diseasesTextView = ViewBindings.findChildViewById(rootView, id);
      if (diseasesTextView == null) {
        break missingId;
      }

      id = R.id.explanationTextView;
      TextView explanationTextView = ViewBindings.findChildViewById(rootView, id);
      if (explanationTextView == null) {
        break missingId;
      }

      id = R.id.medicalInfoContainer;
      // The result is cast to ConstraintLayout on assignment, so a view of another type under this
      // id throws ClassCastException rather than breaking out.
      ConstraintLayout medicalInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (medicalInfoContainer == null) {
        break missingId;
      }

      id = R.id.milaRoSectionTitle;
      TextView milaRoSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (milaRoSectionTitle == null) {
        break missingId;
      }

      id = R.id.medicationsSectionTitle;
      TextView medicationsSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (medicationsSectionTitle == null) {
        break missingId;
      }

      id = R.id.medicationsTextView;
      TextView medicationsTextView = ViewBindings.findChildViewById(rootView, id);
      if (medicationsTextView == null) {
        break missingId;
      }

      id = R.id.petImageView;
      ImageView petImageView = ViewBindings.findChildViewById(rootView, id);
      if (petImageView == null) {
        break missingId;
      }

      id = R.id.petInfoLabel;
      ConstraintLayout petInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (petInfoLabel == null) {
        break missingId;
      }

      id = R.id.petNameTextView;
      TextView petNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (petNameTextView == null) {
        break missingId;
      }

      id = R.id.petOwnerTextView;
      TextView petOwnerTextView = ViewBindings.findChildViewById(rootView, id);
      if (petOwnerTextView == null) {
        break missingId;
      }

      id = R.id.petStatusTextView;
      TextView petStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (petStatusTextView == null) {
        break missingId;
      }

      id = R.id.readMoreButton;
      // Typed as Button; a different view class at readMoreButton throws ClassCastException here.
      Button readMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (readMoreButton == null) {
        break missingId;
      }

      id = R.id.specialCareSectionTitle;
      TextView specialCareSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (specialCareSectionTitle == null) {
        break missingId;
      }

      id = R.id.specialCareTextView;
      TextView specialCareTextView = ViewBindings.findChildViewById(rootView, id);
      if (specialCareTextView == null) {
        break missingId;
      }

      // Reached once all seventeen are non-null; the root cast here is the last check, so a
      // missing child is reported ahead of a wrong root type.
      return new PetDetailsBinding((ConstraintLayout) rootView, contactDetailsHeader, contactList,
          diseasesSectionTitle, diseasesTextView, explanationTextView, medicalInfoContainer,
          milaRoSectionTitle, medicationsSectionTitle, medicationsTextView, petImageView,
          petInfoLabel, petNameTextView, petOwnerTextView, petStatusTextView, readMoreButton,
          specialCareSectionTitle, specialCareTextView);
    }
    // getResourceName gives the full package:type/name of the missing id for the message, and
    // throws itself if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
