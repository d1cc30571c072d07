/*
 * Binds a layout of an ImageView, a TextView and four Buttons under a ConstraintLayout root. bind
 * resolves the six views by id in declaration order and returns a holder only when all exist;
 * otherwise it throws with the resource name of the first absent id, and later ids go unchecked.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralator.melmeno.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TelroNiaThankYouBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final TextView telroNiaThankYouText;

  /**
   * The four Button fields share one class, so ids swapped between any two of them would still
   * bind without error; only the id decides which button lands in which field.
   */
  @NonNull
  public final Button printRalbeViaPoster;

  @NonNull
  public final Button signUpButton;

  @NonNull
  public final Button thankYouButton;

  private TelroNiaThankYouBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImageView, @NonNull Button doneButton,
      @NonNull TextView telroNiaThankYouText, @NonNull Button printRalbeViaPoster,
      @NonNull Button signUpButton, @NonNull Button thankYouButton) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.doneButton = doneButton;
    this.telroNiaThankYouText = telroNiaThankYouText;
    this.printRalbeViaPoster = printRalbeViaPoster;
    this.signUpButton = signUpButton;
    this.thankYouButton = thankYouButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TelroNiaThankYouBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the exception below.
    int id;
    // Order is backgroundImageView, doneButton, telroNiaThankYouText, printRalbeViaPoster,
    // signUpButton, thankYouButton; the first null ends the search.
    missingId: {
      id = R.id.backgroundImageView;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.doneButton;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.telroNiaThankYouText;
      TextView telroNiaThankYouText = ViewBindings.findChildViewById(rootView, id);
      if (telroNiaThankYouText == null) {
        break missingId;
      }

      id = R.id.printRalbeViaPoster;
      Button printRalbeViaPoster = ViewBindings.findChildViewById(rootView, id);
      if (printRalbeViaPoster == null) {
        break missingId;
      }

      id = R.id.signUpButton;
      Button signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.thankYouButton;
      Button thankYouButton = ViewBindings.findChildViewById(rootView, id);
      if (thankYouButton == null) {
        break missingId;
      }

      // Every argument is non-null at this point, matching the @NonNull fields; the root cast
      // comes last.
      return new TelroNiaThankYouBinding((ConstraintLayout) rootView, backgroundImageView,
          doneButton, telroNiaThankYouText, printRalbeViaPoster, signUpButton, thankYouButton);
    }
    // Example: with signUpButton absent, the first four lookups succeed, id holds
    // R.id.signUpButton, and thankYouButton is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
