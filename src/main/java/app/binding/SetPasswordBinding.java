/*
 * Gives typed access to the set-password layout: two TextInputEditText fields, two TextInputLayout
 * views, a submit button, an image, a toolbar, a loading frame, a title and a description. bind
 * takes a root that is already inflated and looks up ten views below it in order. It then either
 * returns a binding over all of them or throws naming the first absent id. The fields are final,
 * so a new root needs a new binding.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bralator.melmeno.R;
import com.bralator.melmeno.ui.Toolbar;

public final class SetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * confirmPassword and setPassword are the edit fields. confirmPasswordError and setPasswordError
   * are typed TextInputLayout, the Material type that can show a field's error text.
   */
  @NonNull
  public final TextInputEditText confirmPassword;

  @NonNull
  public final TextInputLayout confirmPasswordError;

  @NonNull
  public final TextInputEditText setPassword;

  @NonNull
  public final Button setPasswordButton;

  @NonNull
  public final ImageView setPasswordDogImageView;

  @NonNull
  public final TextInputLayout setPasswordError;

  @NonNull
  public final Toolbar setPasswordFragmentToolbar;

  @NonNull
  public final FrameLayout setPasswordLoadingView;

  @NonNull
  public final TextView setPasswordNewPasswordDescription;

  @NonNull
  public final TextView setPasswordTitle;

  /**
   * Only bind calls this; it stores references without checking them.
   */
  private SetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText confirmPassword, @NonNull TextInputLayout confirmPasswordError,
      @NonNull TextInputEditText setPassword, @NonNull Button setPasswordButton,
      @NonNull ImageView setPasswordDogImageView, @NonNull TextInputLayout setPasswordError,
      @NonNull Toolbar setPasswordFragmentToolbar, @NonNull FrameLayout setPasswordLoadingView,
      @NonNull TextView setPasswordNewPasswordDescription, @NonNull TextView setPasswordTitle) {
    this.rootView = rootView;
    this.confirmPassword = confirmPassword;
    this.confirmPasswordError = confirmPasswordError;
    this.setPassword = setPassword;
    this.setPasswordButton = setPasswordButton;
    this.setPasswordDogImageView = setPasswordDogImageView;
    this.setPasswordError = setPasswordError;
    this.setPasswordFragmentToolbar = setPasswordFragmentToolbar;
    this.setPasswordLoadingView = setPasswordLoadingView;
    this.setPasswordNewPasswordDescription = setPasswordNewPasswordDescription;
    this.setPasswordTitle = setPasswordTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The edit fields are looked up by their own ids, separately from the TextInputLayout
      // lookups, so each pair counts as two required views.
      id = R.id.confirmPassword;
      // The view under this id must be a TextInputEditText; a plain EditText throws
      // ClassCastException instead of being reported as missing.
      TextInputEditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.confirmPasswordError;
      TextInputLayout confirmPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordError == null) {
        break missingId;
      }

      id = R.id.setPassword;
      TextInputEditText setPassword = ViewBindings.findChildViewById(rootView, id);
      if (setPassword == null) {
        break missingId;
      }

      id = R.id.setPasswordButton;
      Button setPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (setPasswordButton == null) {
        break missingId;
      }

      id = R.id.setPasswordDogImageView;
      ImageView setPasswordDogImageView = ViewBindings.findChildViewById(rootView, id);
      if (setPasswordDogImageView == null) {
        break missingId;
      }

      id = R.id.setPasswordError;
      TextInputLayout setPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (setPasswordError == null) {
        break missingId;
      }

      id = R.id.setPasswordFragmentToolbar;
      // Toolbar is the imported ui class, so a platform or AppCompat toolbar under this id would
      // fail the cast.
      Toolbar setPasswordFragmentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (setPasswordFragmentToolbar == null) {
        break missingId;
      }

      id = R.id.setPasswordLoadingView;
      FrameLayout setPasswordLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (setPasswordLoadingView == null) {
        break missingId;
      }

      id = R.id.setPasswordNewPasswordDescription;
      TextView setPasswordNewPasswordDescription = ViewBindings.findChildViewById(rootView, id);
      if (setPasswordNewPasswordDescription == null) {
        break missingId;
      }

      id = R.id.setPasswordTitle;
      TextView setPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (setPasswordTitle == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups pass; a ViewGroup root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new SetPasswordBinding((ConstraintLayout) rootView, confirmPassword,
          confirmPasswordError, setPassword, setPasswordButton, setPasswordDogImageView,
          setPasswordError, setPasswordFragmentToolbar, setPasswordLoadingView,
          setPasswordNewPasswordDescription, setPasswordTitle);
    }
    // For example, with setPasswordButton and setPasswordTitle both absent, the break happens when
    // id is R.id.setPasswordButton. The message names the button, and the title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
