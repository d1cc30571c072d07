/*
 * Binds the profile edit screen under a ConstraintLayout root: an avatar and a stroke image, name
 * and email fields each paired with a TextInputLayout, a phone number row, set-password and
 * change-password buttons inside one container, a MaterialButton, and the app's Toolbar. bind
 * resolves all fourteen children in one fixed sequence and builds the immutable holder only when
 * every lookup succeeds. The first absent id ends the sequence and is named in a
 * NullPointerException, so a caller gets either a complete binding or none.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bralator.melmeno.R;
import com.bralator.melmeno.ui.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SocialUserProfileEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton facebookButton;

  @NonNull
  public final ImageView imageStroke;

  @NonNull
  public final FrameLayout passwordButtonsContainer;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final Button changePasswordButton;

  @NonNull
  public final TextInputEditText emailField;

  @NonNull
  public final TextInputLayout emailErrorLayout;

  @NonNull
  public final TextInputEditText nameField;

  @NonNull
  public final TextInputLayout nameErrorLayout;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final LinearLayout phoneNumberContainer;

  @NonNull
  public final Button setPasswordButton;

  @NonNull
  public final LinearLayout textFieldsContainer;

  @NonNull
  public final Toolbar toolbar;

  private SocialUserProfileEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton facebookButton, @NonNull ImageView imageStroke,
      @NonNull FrameLayout passwordButtonsContainer, @NonNull ImageView avatar,
      @NonNull Button changePasswordButton, @NonNull TextInputEditText emailField,
      @NonNull TextInputLayout emailErrorLayout, @NonNull TextInputEditText nameField,
      @NonNull TextInputLayout nameErrorLayout, @NonNull TextView phoneNumber,
      @NonNull LinearLayout phoneNumberContainer, @NonNull Button setPasswordButton,
      @NonNull LinearLayout textFieldsContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.facebookButton = facebookButton;
    this.imageStroke = imageStroke;
    this.passwordButtonsContainer = passwordButtonsContainer;
    this.avatar = avatar;
    this.changePasswordButton = changePasswordButton;
    this.emailField = emailField;
    this.emailErrorLayout = emailErrorLayout;
    this.nameField = nameField;
    this.nameErrorLayout = nameErrorLayout;
    this.phoneNumber = phoneNumber;
    this.phoneNumberContainer = phoneNumberContainer;
    this.setPasswordButton = setPasswordButton;
    this.textFieldsContainer = textFieldsContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialUserProfileEditBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the only exit for failed lookups: break leaves id holding the id that
    // returned null, and the code after the block turns it into the exception. For example, with
    // every view present but socialUserProfileEditPhoneNumber, the first nine lookups succeed, the
    // tenth breaks, and the message names that id.
    missingId: {
      id = R.id.facebookActionButton;
      // findChildViewById is generic, so the returned view is cast to the declared type; a view of
      // another class under this id fails with ClassCastException rather than the missing-view
      // error.
      MaterialButton facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.imageStroke;
      ImageView imageStroke = ViewBindings.findChildViewById(rootView, id);
      if (imageStroke == null) {
        break missingId;
      }

      id = R.id.passwordActionButtonsContainer;
      FrameLayout passwordButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordButtonsContainer == null) {
        break missingId;
      }

      id = R.id.socialUserProfileEditAvatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.socialUserProfileEditChangePassword;
      Button changePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordButton == null) {
        break missingId;
      }

      id = R.id.socialUserProfileEditEmail;
      TextInputEditText emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.socialUserProfileEditEmailError;
      TextInputLayout emailErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailErrorLayout == null) {
        break missingId;
      }

      id = R.id.socialUserProfileEditName;
      TextInputEditText nameField = ViewBindings.findChildViewById(rootView, id);
      if (nameField == null) {
        break missingId;
      }

      id = R.id.socialUserProfileEditNameError;
      TextInputLayout nameErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameErrorLayout == null) {
        break missingId;
      }

      id = R.id.socialUserProfileEditPhoneNumber;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.socialUserProfileEditPhoneNumberContainer;
      LinearLayout phoneNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberContainer == null) {
        break missingId;
      }

      id = R.id.socialUserProfileEditSetPassword;
      Button setPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (setPasswordButton == null) {
        break missingId;
      }

      id = R.id.socialUserProfileEditTextFieldsContainer;
      LinearLayout textFieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (textFieldsContainer == null) {
        break missingId;
      }

      id = R.id.socialUserProfileEditToolbar;
      // This is the app's own com.bralator.melmeno.ui.Toolbar class. The layout must use that
      // class for the cast to pass.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The root is not searched for by id but
      // cast, so a root that is not a ConstraintLayout fails here.
      return new SocialUserProfileEditBinding((ConstraintLayout) rootView, facebookButton,
          imageStroke, passwordButtonsContainer, avatar, changePasswordButton, emailField,
          emailErrorLayout, nameField, nameErrorLayout, phoneNumber, phoneNumberContainer,
          setPasswordButton, textFieldsContainer, toolbar);
    }
    // getResourceName converts the failing numeric id into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
