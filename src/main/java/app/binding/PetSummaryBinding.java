/*
 * Binds a pet summary layout whose root is a ScrollView, exposing an image, two header containers,
 * four text views and two action buttons. There is no inflate method, so the root must be inflated
 * elsewhere and passed to bind. bind checks nine ids in order, and the private constructor stores
 * them only if all are present. A missing view makes bind throw NullPointerException with that
 * view's resource name. A root that is not a ScrollView throws ClassCastException when the
 * instance is built.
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

import com.bralator.melmeno.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PetSummaryBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as ScrollView, so callers get the scrolling root
   * without casting.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView completionBannerImage;

  /**
   * headerContainer and summaryHeaderContainer are separate views with different ids and types,
   * one a ConstraintLayout and the other a LinearLayout.
   */
  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final TextView profileText;

  @NonNull
  public final Button addMoreDetailsButton;

  @NonNull
  public final Button registerTagButton;

  @NonNull
  public final TextView completionText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final LinearLayout summaryHeaderContainer;

  @NonNull
  public final TextView summaryHeaderText;

  /**
   * The argument order must match the call in bind exactly. Several parameters share a type, so
   * swapping two TextViews or the two Buttons would compile but bind the wrong views.
   */
  private PetSummaryBinding(@NonNull ScrollView rootView,
      @NonNull ImageView completionBannerImage, @NonNull ConstraintLayout headerContainer,
      @NonNull TextView profileText, @NonNull Button addMoreDetailsButton,
      @NonNull Button registerTagButton, @NonNull TextView completionText,
      @NonNull TextView descriptionText, @NonNull LinearLayout summaryHeaderContainer,
      @NonNull TextView summaryHeaderText) {
    this.rootView = rootView;
    this.completionBannerImage = completionBannerImage;
    this.headerContainer = headerContainer;
    this.profileText = profileText;
    this.addMoreDetailsButton = addMoreDetailsButton;
    this.registerTagButton = registerTagButton;
    this.completionText = completionText;
    this.descriptionText = descriptionText;
    this.summaryHeaderContainer = summaryHeaderContainer;
    this.summaryHeaderText = summaryHeaderText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Expects a view already inflated from this layout. Each id is searched for under rootView, and
   * the first one missing ends the method with an exception.
   */
  @NonNull
  public static PetSummaryBinding bind(@NonNull View rootView) {
    int id; // last id looked up, reported if its view is missing
    missingId: {
      id = R.id.completionBannerImageView;
      ImageView completionBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (completionBannerImage == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.petProfileTextView;
      TextView profileText = ViewBindings.findChildViewById(rootView, id);
      if (profileText == null) {
        break missingId;
      }

      // Both buttons are found by id and typed as Button. A view of another class under either id
      // throws ClassCastException at assignment.
      id = R.id.petSummaryButtonAddMoreDetails;
      Button addMoreDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (addMoreDetailsButton == null) {
        break missingId;
      }

      id = R.id.petSummaryButtonRegisterTag;
      Button registerTagButton = ViewBindings.findChildViewById(rootView, id);
      if (registerTagButton == null) {
        break missingId;
      }

      id = R.id.petSummaryCompletionTextView;
      TextView completionText = ViewBindings.findChildViewById(rootView, id);
      if (completionText == null) {
        break missingId;
      }

      id = R.id.petSummaryDescriptionTextView;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.petSummaryHeaderContainer;
      LinearLayout summaryHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (summaryHeaderContainer == null) {
        break missingId;
      }

      id = R.id.petSummaryHeaderTextView;
      TextView summaryHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (summaryHeaderText == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeeded. The root is cast to ScrollView here, so that
      // is where a wrongly typed root fails.
      return new PetSummaryBinding((ScrollView) rootView, completionBannerImage, headerContainer,
          profileText, addMoreDetailsButton, registerTagButton, completionText, descriptionText,
          summaryHeaderContainer, summaryHeaderText);
    }
    // id holds the last id assigned before the break. For example, a missing
    // petSummaryHeaderTextView is reported only if all eight earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
