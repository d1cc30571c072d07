/*
 * Binds a screen whose root is a ScrollView holding two header containers, a banner image, several
 * texts and two buttons. bind walks nine child IDs in a fixed order and, when all are present,
 * passes them to the private constructor. The first absent ID stops the walk and is reported by
 * name in a NullPointerException. getRoot returns the ScrollView itself, not any inner container.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class PetDetailsSummaryFragmentBinding implements ViewBinding {
  /**
   * Unlike most bindings in this package, the root is a ScrollView, so getRoot is typed to match
   * and bind casts to ScrollView.
   */
  @NonNull
  private final ScrollView root;

  @NonNull
  public final ImageView completionBannerImageView;

  /**
   * A separate view from summaryHeaderContainer: this one is a ConstraintLayout, that one a
   * LinearLayout, each found by its own ID.
   */
  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final Button editMilaRoButton;

  @NonNull
  public final Button registerTagButton;

  @NonNull
  public final TextView profileTextView;

  @NonNull
  public final TextView completionTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final LinearLayout summaryHeaderContainer;

  @NonNull
  public final TextView summaryHeaderTextView;

  /**
   * Several parameters share a type (two Buttons, four TextViews), so the compiler cannot catch a
   * swapped pair. The order must follow the call at the end of bind.
   */
  private PetDetailsSummaryFragmentBinding(@NonNull ScrollView rootView,
      @NonNull ImageView completionBannerImageView, @NonNull ConstraintLayout headerContainer,
      @NonNull Button editMilaRoButton, @NonNull Button registerTagButton,
      @NonNull TextView profileTextView, @NonNull TextView completionTextView,
      @NonNull TextView descriptionTextView, @NonNull LinearLayout summaryHeaderContainer,
      @NonNull TextView summaryHeaderTextView) {
    this.root = rootView;
    this.completionBannerImageView = completionBannerImageView;
    this.headerContainer = headerContainer;
    this.editMilaRoButton = editMilaRoButton;
    this.registerTagButton = registerTagButton;
    this.profileTextView = profileTextView;
    this.completionTextView = completionTextView;
    this.descriptionTextView = descriptionTextView;
    this.summaryHeaderContainer = summaryHeaderContainer;
    this.summaryHeaderTextView = summaryHeaderTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  /**
   * Binds a view tree that is already inflated. Several fields differ from their layout IDs, for
   * example editMilaRoButton reads R.id.petDetailsSummaryButtonEditMilaRo, so
   * renaming an ID means editing the lookup here.
   */
  @NonNull
  public static PetDetailsSummaryFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The lookup order decides which ID is reported. If both button IDs are absent, the message
    // names R.id.petDetailsSummaryButtonEditMilaRo, because it is checked before
    // R.id.petDetailsSummaryButtonRegisterTag.
    missingId: {
      id = R.id.completionBannerImageView;
      ImageView completionBannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (completionBannerImageView == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.petDetailsSummaryButtonEditMilaRo;
      Button editMilaRoButton = ViewBindings.findChildViewById(rootView, id);
      if (editMilaRoButton == null) {
        break missingId;
      }

      id = R.id.petDetailsSummaryButtonRegisterTag;
      Button registerTagButton = ViewBindings.findChildViewById(rootView, id);
      if (registerTagButton == null) {
        break missingId;
      }

      id = R.id.petProfileTextView;
      TextView profileTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileTextView == null) {
        break missingId;
      }

      id = R.id.petSummaryCompletionTextView;
      TextView completionTextView = ViewBindings.findChildViewById(rootView, id);
      if (completionTextView == null) {
        break missingId;
      }

      id = R.id.petSummaryDescriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.petSummaryHeaderContainer;
      LinearLayout summaryHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (summaryHeaderContainer == null) {
        break missingId;
      }

      id = R.id.petSummaryHeaderTextView;
      TextView summaryHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (summaryHeaderTextView == null) {
        break missingId;
      }

      // The root cast runs only after all nine lookups succeed. A root of the wrong type therefore
      // surfaces as ClassCastException rather than as the missing-view message.
      return new PetDetailsSummaryFragmentBinding((ScrollView) rootView, completionBannerImageView,
          headerContainer, editMilaRoButton, registerTagButton, profileTextView,
          completionTextView, descriptionTextView, summaryHeaderContainer, summaryHeaderTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
