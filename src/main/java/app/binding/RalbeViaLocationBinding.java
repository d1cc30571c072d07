/*
 * Binds a ConstraintLayout-rooted location screen with fifteen required children: five TextViews,
 * five ImageViews, two Buttons, an inner ConstraintLayout, a FrameLayout and a LinearLayout. bind
 * looks up each id in the alphabetical order of the id names and breaks out at the first null, so
 * that id, still held in the local variable, reaches the thrown NullPointerException. The binding
 * only stores the references passed to its private constructor, and getRoot returns the root as
 * given.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class RalbeViaLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Two description TextViews are kept apart: this one is filled from
   * R.id.locationDescriptionTextView, while descriptionText comes from
   * R.id.ralbeViaLocationTextViewDescription.
   */
  @NonNull
  public final TextView locationDescriptionText;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView locationObtainError;

  /**
   * locationButton and nextButton are both Buttons; locationButton is filled from
   * R.id.ralbeViaLocationButton and nextButton from R.id.ralbeViaLocationNextButton.
   */
  @NonNull
  public final Button locationButton;

  /**
   * iconImage, petRangeImage, pinImage and snapshotImage come from the ralbeViaLocationImageView
   * ids with matching suffixes, while locationIcon comes from R.id.locationIconImageView.
   */
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView petRangeImage;

  @NonNull
  public final ImageView pinImage;

  @NonNull
  public final ImageView snapshotImage;

  /**
   * infoLayout is an inner ConstraintLayout, separate from the root of the same type that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout currentLocationLabel;

  private RalbeViaLocationBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView locationDescriptionText, @NonNull final ImageView locationIcon,
      @NonNull final TextView locationObtainError, @NonNull final Button locationButton,
      @NonNull final ImageView iconImage, @NonNull final ImageView petRangeImage,
      @NonNull final ImageView pinImage, @NonNull final ImageView snapshotImage,
      @NonNull final ConstraintLayout infoLayout, @NonNull final FrameLayout loadingView,
      @NonNull final Button nextButton, @NonNull final TextView addressText,
      @NonNull final TextView descriptionText, @NonNull final TextView titleText,
      @NonNull final LinearLayout currentLocationLabel) {
    this.rootView = rootView;
    this.locationDescriptionText = locationDescriptionText;
    this.locationIcon = locationIcon;
    this.locationObtainError = locationObtainError;
    this.locationButton = locationButton;
    this.iconImage = iconImage;
    this.petRangeImage = petRangeImage;
    this.pinImage = pinImage;
    this.snapshotImage = snapshotImage;
    this.infoLayout = infoLayout;
    this.loadingView = loadingView;
    this.nextButton = nextButton;
    this.addressText = addressText;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
    this.currentLocationLabel = currentLocationLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RalbeViaLocationBinding bind(@NonNull final View rootView) {
    int id;
    // With fifteen lookups, the first absent id decides the message: if only
    // userCurrentLocationLabel is absent, fourteen lookups succeed and the exception names that
    // last id, while an earlier absence stops the scan sooner and leaves later ids unchecked.
    missingId: {
      id = R.id.locationDescriptionTextView;
      TextView locationDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (locationDescriptionText == null) {
        break missingId;
      }

      id = R.id.locationIconImageView;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.locationObtainError;
      TextView locationObtainError = ViewBindings.findChildViewById(rootView, id);
      if (locationObtainError == null) {
        break missingId;
      }

      id = R.id.ralbeViaLocationButton;
      Button locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.ralbeViaLocationImageViewIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.ralbeViaLocationImageViewPetRange;
      ImageView petRangeImage = ViewBindings.findChildViewById(rootView, id);
      if (petRangeImage == null) {
        break missingId;
      }

      id = R.id.ralbeViaLocationImageViewPin;
      ImageView pinImage = ViewBindings.findChildViewById(rootView, id);
      if (pinImage == null) {
        break missingId;
      }

      id = R.id.ralbeViaLocationImageViewSnapshot;
      ImageView snapshotImage = ViewBindings.findChildViewById(rootView, id);
      if (snapshotImage == null) {
        break missingId;
      }

      id = R.id.ralbeViaLocationInfo;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.ralbeViaLocationLoadingView;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.ralbeViaLocationNextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.ralbeViaLocationTextViewAddress;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.ralbeViaLocationTextViewDescription;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.ralbeViaLocationTextViewTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.userCurrentLocationLabel;
      LinearLayout currentLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationLabel == null) {
        break missingId;
      }

      // Arguments must stay in constructor order; the five ImageViews and the five TextViews share
      // types, so swapping two of them compiles but binds the wrong view to a field.
      return new RalbeViaLocationBinding((ConstraintLayout) rootView, locationDescriptionText,
          locationIcon, locationObtainError, locationButton, iconImage, petRangeImage, pinImage,
          snapshotImage, infoLayout, loadingView, nextButton, addressText, descriptionText,
          titleText, currentLocationLabel);
    }
    // getResourceName turns the int id into its readable resource name, so the message shows a
    // name ending in id/ralbeViaLocationButton rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
