/*
 * Holds typed references to the reset password layout: a code field with its TextInputLayout
 * wrapper, a new password field, header and description text views, a button and a frame layout
 * for loading, all under a ConstraintLayout root. bind() works on an already inflated view, checks
 * seven IDs one after another, and either builds the binding or throws a NullPointerException
 * naming the first ID it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bralator.melmeno.R;

public final class ResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button resetPasswordButton;

  @NonNull
  public final TextInputEditText resetPasswordCodeEditText;

  /**
   * The code field's wrapper is exposed here, while resetPasswordEditText is exposed without a
   * wrapper field; the edit text and its layout are each found by their own ID.
   */
  @NonNull
  public final TextInputLayout resetPasswordCodeInputLayout;

  @NonNull
  public final TextInputEditText resetPasswordEditText;

  @NonNull
  public final TextView resetPasswordHeader;

  @NonNull
  public final FrameLayout resetPasswordLoadingView;

  @NonNull
  public final TextView resetPasswordNewPasswordDescription;

  private ResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button resetPasswordButton, @NonNull TextInputEditText resetPasswordCodeEditText,
      @NonNull TextInputLayout resetPasswordCodeInputLayout,
      @NonNull TextInputEditText resetPasswordEditText, @NonNull TextView resetPasswordHeader,
      @NonNull FrameLayout resetPasswordLoadingView,
      @NonNull TextView resetPasswordNewPasswordDescription) {
    this.rootView = rootView;
    this.resetPasswordButton = resetPasswordButton;
    this.resetPasswordCodeEditText = resetPasswordCodeEditText;
    this.resetPasswordCodeInputLayout = resetPasswordCodeInputLayout;
    this.resetPasswordEditText = resetPasswordEditText;
    this.resetPasswordHeader = resetPasswordHeader;
    this.resetPasswordLoadingView = resetPasswordLoadingView;
    this.resetPasswordNewPasswordDescription = resetPasswordNewPasswordDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in field order. For example, if only resetPasswordHeader is absent, the
    // first four succeed and the fifth breaks out with id set to it.
    missingId: {
      id = R.id.resetPasswordButton;
      Button resetPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordButton == null) {
        break missingId;
      }

      id = R.id.resetPasswordCodeEditText;
      // The generic lookup is typed as TextInputEditText, so a plain EditText with this ID throws
      // ClassCastException instead of being reported as missing.
      TextInputEditText resetPasswordCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordCodeEditText == null) {
        break missingId;
      }

      id = R.id.resetPasswordCodeInputLayout;
      TextInputLayout resetPasswordCodeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordCodeInputLayout == null) {
        break missingId;
      }

      id = R.id.resetPasswordEditText;
      TextInputEditText resetPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordEditText == null) {
        break missingId;
      }

      id = R.id.resetPasswordHeader;
      TextView resetPasswordHeader = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordHeader == null) {
        break missingId;
      }

      id = R.id.resetPasswordLoadingView;
      FrameLayout resetPasswordLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordLoadingView == null) {
        break missingId;
      }

      id = R.id.resetPasswordNewPasswordDescription;
      TextView resetPasswordNewPasswordDescription = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordNewPasswordDescription == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a wrong root type surfaces as
      // ClassCastException only when the layout is otherwise complete.
      return new ResetPasswordBinding((ConstraintLayout) rootView, resetPasswordButton,
          resetPasswordCodeEditText, resetPasswordCodeInputLayout, resetPasswordEditText,
          resetPasswordHeader, resetPasswordLoadingView, resetPasswordNewPasswordDescription);
    }
    // getResourceName throws Resources.NotFoundException if id is unknown to the root's resources,
    // and that exception would replace the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
