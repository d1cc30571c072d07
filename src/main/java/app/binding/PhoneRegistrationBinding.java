/*
 * Wraps an existing view tree with a ConstraintLayout root and exposes the views of a phone number
 * entry screen. These are header and description texts, a prefix text inside its own layout, a
 * phone edit text in a container, a next button with a loading view, an ExtendableButton and a
 * second description text. bind looks up ten ids, not in field order but in the sorted order of
 * the id names. It returns a binding only when every one is present and otherwise throws naming
 * the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.bralator.melmeno.R;
import com.bralator.melmeno.ui.ExtendableButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhoneRegistrationBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView descriptionText;

  public final TextInputEditText phoneEditText;

  public final LinearLayout phoneContainer;

  public final ConstraintLayout prefixLayout;

  public final TextView prefixText;

  public final FrameLayout loadingView;

  public final Button nextButton;

  /**
   * Declared as ExtendableButton; the view under phoneRegistrationButtonWhyWeNeed must be that
   * type or a subclass, or the assignment in bind throws ClassCastException.
   */
  public final ExtendableButton whyWeNeedButton;

  public final TextView verificationDescText;

  public final TextView verificationHeaderText;

  private PhoneRegistrationBinding(ConstraintLayout rootView, TextView descriptionText,
      TextInputEditText phoneEditText, LinearLayout phoneContainer, ConstraintLayout prefixLayout,
      TextView prefixText, FrameLayout loadingView, Button nextButton,
      ExtendableButton whyWeNeedButton, TextView verificationDescText,
      TextView verificationHeaderText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.phoneEditText = phoneEditText;
    this.phoneContainer = phoneContainer;
    this.prefixLayout = prefixLayout;
    this.prefixText = prefixText;
    this.loadingView = loadingView;
    this.nextButton = nextButton;
    this.whyWeNeedButton = whyWeNeedButton;
    this.verificationDescText = verificationDescText;
    this.verificationHeaderText = verificationHeaderText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PhoneRegistrationBinding bind(View rootView) {
    int id;
    missingId: {
      // The loading view is checked first, so when it and any other required view are absent the
      // message names nextButtonLoadingView.
      id = R.id.nextButtonLoadingView;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.phoneContainer;
      LinearLayout phoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }

      // descriptionText comes from phoneNumberDataDescriptionTextView, while verificationDescText
      // comes from phoneVerificationDesc; they are separate views and both must exist.
      id = R.id.phoneNumberDataDescriptionTextView;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.phoneRegistrationButtonNext;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.phoneRegistrationButtonWhyWeNeed;
      ExtendableButton whyWeNeedButton = ViewBindings.findChildViewById(rootView, id);
      if (whyWeNeedButton == null) {
        break missingId;
      }

      id = R.id.phoneRegistrationConstraintLayoutPrefix;
      ConstraintLayout prefixLayout = ViewBindings.findChildViewById(rootView, id);
      if (prefixLayout == null) {
        break missingId;
      }

      id = R.id.phoneRegistrationEditTextPhoneNumber;
      TextInputEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.phoneRegistrationTextViewPrefix;
      TextView prefixText = ViewBindings.findChildViewById(rootView, id);
      if (prefixText == null) {
        break missingId;
      }

      id = R.id.phoneVerificationDesc;
      TextView verificationDescText = ViewBindings.findChildViewById(rootView, id);
      if (verificationDescText == null) {
        break missingId;
      }

      id = R.id.phoneVerificationHeader;
      TextView verificationHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (verificationHeaderText == null) {
        break missingId;
      }

      // Arguments follow the constructor order, which differs from the lookup order above, so
      // reordering either side means checking the other.
      return new PhoneRegistrationBinding((ConstraintLayout) rootView, descriptionText,
          phoneEditText, phoneContainer, prefixLayout, prefixText, loadingView, nextButton,
          whyWeNeedButton, verificationDescText, verificationHeaderText);
    }
    // If the id itself is unknown to the resources, getResourceName throws
    // Resources.NotFoundException instead, and the NullPointerException below is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
