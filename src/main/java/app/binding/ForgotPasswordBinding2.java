/*
 * Exposes six views of an already inflated layout with a ConstraintLayout root: two TextViews, a
 * FrameLayout, a Button, and a Material TextInputEditText with a TextInputLayout. No inflate
 * method exists here, so the caller creates the view tree elsewhere and passes it to bind. bind
 * looks up the six ids in order and stops at the first missing one, throwing with its name.
 * Otherwise it builds the binding through the private constructor, whose fields stay fixed
 * afterward.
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

/**
 * View binding for a layout with a {@link ConstraintLayout} root.
 */
@SuppressWarnings("PMD")
public final class ForgotPasswordBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView forgotPasswordDesc;

  @NonNull
  public final TextView forgotPasswordHeader;

  @NonNull
  public final FrameLayout forgotPasswordLoadingView;

  @NonNull
  public final Button resetPasswordButton;

  @NonNull
  public final TextInputEditText signInEmail;

  /**
   * A Material TextInputLayout. bind finds it by its own id rather than as the parent of
   * signInEmail, so both ids must exist independently in the layout.
   */
  @NonNull
  public final TextInputLayout signInEmailError;

  private ForgotPasswordBinding2(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView forgotPasswordDesc, @NonNull final TextView forgotPasswordHeader,
      @NonNull final FrameLayout forgotPasswordLoadingView,
      @NonNull final Button resetPasswordButton, @NonNull final TextInputEditText signInEmail,
      @NonNull final TextInputLayout signInEmailError) {
    this.rootView = rootView;
    this.forgotPasswordDesc = forgotPasswordDesc;
    this.forgotPasswordHeader = forgotPasswordHeader;
    this.forgotPasswordLoadingView = forgotPasswordLoadingView;
    this.resetPasswordButton = resetPasswordButton;
    this.signInEmail = signInEmail;
    this.signInEmailError = signInEmailError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Accepts any view whose subtree holds all six ids. Since nothing here inflates the layout, this
   * is the only way to obtain a ForgotPasswordBinding2.
   */
  @NonNull
  public static ForgotPasswordBinding2 bind(@NonNull final View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    // If both the header and the reset button are missing, only forgotPasswordHeader is named,
    // because lookups run top to bottom and stop at the first null.
    missingId: {
      id = R.id.forgotPasswordDesc;
      TextView forgotPasswordDesc = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordDesc == null) {
        break missingId;
      }

      id = R.id.forgotPasswordHeader;
      TextView forgotPasswordHeader = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordHeader == null) {
        break missingId;
      }

      id = R.id.forgotPasswordLoadingView;
      FrameLayout forgotPasswordLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordLoadingView == null) {
        break missingId;
      }

      id = R.id.resetPasswordButton;
      Button resetPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordButton == null) {
        break missingId;
      }

      id = R.id.signInEmail;
      TextInputEditText signInEmail = ViewBindings.findChildViewById(rootView, id);
      if (signInEmail == null) {
        break missingId;
      }

      id = R.id.signInEmailError;
      TextInputLayout signInEmailError = ViewBindings.findChildViewById(rootView, id);
      if (signInEmailError == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. A FrameLayout root holding all six ids
      // would still pass every lookup and then throw ClassCastException here.
      return new ForgotPasswordBinding2((ConstraintLayout) rootView, forgotPasswordDesc,
          forgotPasswordHeader, forgotPasswordLoadingView, resetPasswordButton, signInEmail,
          signInEmailError);
    }
    // getResourceName turns the numeric id into its resource name for the message. The exception
    // type is NullPointerException, so a caller that wants to handle a missing view must catch
    // that type.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
