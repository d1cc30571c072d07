/*
 * Wraps an inflated sign-in layout with a ConstraintLayout root and exposes twelve descendant
 * views. These are the header and forgot-password texts, email and password fields with matching
 * TextInputLayouts, a plain sign-in button, two MaterialButtons and three FrameLayouts. bind
 * resolves all twelve by id in declaration order and throws a NullPointerException naming the
 * first id not found, so a returned binding never holds a null field. There is no inflate method;
 * the caller inflates the layout and passes its root.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bralator.melmeno.R;

public final class SignInBinding2 implements ViewBinding {
  /**
   * rootView is private and reachable only through getRoot(), while the twelve children are public
   * final fields set once in the private constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView forgotPasswordTextView;

  @NonNull
  public final FrameLayout loginFbLoadingView;

  @NonNull
  public final TextView loginHeader;

  @NonNull
  public final FrameLayout loginLoadingView;

  @NonNull
  public final Button signInButton;

  /**
   * Each TextInputEditText field is paired by name with a TextInputLayout field, and each is
   * resolved by its own id, so the layout must give both their own ids.
   */
  @NonNull
  public final TextInputEditText signInEmail;

  @NonNull
  public final TextInputLayout signInEmailError;

  @NonNull
  public final MaterialButton signInFbLogin;

  @NonNull
  public final TextInputEditText signInPassword;

  @NonNull
  public final TextInputLayout signInPasswordError;

  @NonNull
  public final MaterialButton signInWithAppleButton;

  @NonNull
  public final FrameLayout signInWithAppleLoadingView;

  private SignInBinding2(@NonNull ConstraintLayout rootView,
      @NonNull TextView forgotPasswordTextView, @NonNull FrameLayout loginFbLoadingView,
      @NonNull TextView loginHeader, @NonNull FrameLayout loginLoadingView,
      @NonNull Button signInButton, @NonNull TextInputEditText signInEmail,
      @NonNull TextInputLayout signInEmailError, @NonNull MaterialButton signInFbLogin,
      @NonNull TextInputEditText signInPassword, @NonNull TextInputLayout signInPasswordError,
      @NonNull MaterialButton signInWithAppleButton,
      @NonNull FrameLayout signInWithAppleLoadingView) {
    this.rootView = rootView;
    this.forgotPasswordTextView = forgotPasswordTextView;
    this.loginFbLoadingView = loginFbLoadingView;
    this.loginHeader = loginHeader;
    this.loginLoadingView = loginLoadingView;
    this.signInButton = signInButton;
    this.signInEmail = signInEmail;
    this.signInEmailError = signInEmailError;
    this.signInFbLogin = signInFbLogin;
    this.signInPassword = signInPassword;
    this.signInPasswordError = signInPasswordError;
    this.signInWithAppleButton = signInWithAppleButton;
    this.signInWithAppleLoadingView = signInWithAppleLoadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Twelve lookups run in declaration order and the first null ends the search, so adding a
   * reported view can reveal another missing id on the next run. For example, with loginHeader and
   * signInPassword both absent, the third lookup breaks out and only loginHeader's id is reported.
   */
  @NonNull
  public static SignInBinding2 bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.forgotPasswordTextView;
      TextView forgotPasswordTextView = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordTextView == null) {
        break missingId;
      }

      id = R.id.loginFbLoadingView;
      FrameLayout loginFbLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (loginFbLoadingView == null) {
        break missingId;
      }

      id = R.id.loginHeader;
      TextView loginHeader = ViewBindings.findChildViewById(rootView, id);
      if (loginHeader == null) {
        break missingId;
      }

      id = R.id.loginLoadingView;
      FrameLayout loginLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (loginLoadingView == null) {
        break missingId;
      }

      id = R.id.signInButton;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      // The generic result is cast on assignment, so if the view with this id is a plain EditText
      // rather than a TextInputEditText, this line throws ClassCastException instead of reaching
      // the missing-id path.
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

      id = R.id.signInFbLogin;
      MaterialButton signInFbLogin = ViewBindings.findChildViewById(rootView, id);
      if (signInFbLogin == null) {
        break missingId;
      }

      id = R.id.signInPassword;
      TextInputEditText signInPassword = ViewBindings.findChildViewById(rootView, id);
      if (signInPassword == null) {
        break missingId;
      }

      id = R.id.signInPasswordError;
      TextInputLayout signInPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (signInPasswordError == null) {
        break missingId;
      }

      id = R.id.signInWithAppleButton;
      MaterialButton signInWithAppleButton = ViewBindings.findChildViewById(rootView, id);
      if (signInWithAppleButton == null) {
        break missingId;
      }

      id = R.id.signInWithAppleLoadingView;
      FrameLayout signInWithAppleLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (signInWithAppleLoadingView == null) {
        break missingId;
      }

      // The ConstraintLayout cast on the root comes only after all twelve children are found; a
      // root of another type passes every lookup and then fails here.
      return new SignInBinding2((ConstraintLayout) rootView, forgotPasswordTextView,
          loginFbLoadingView, loginHeader, loginLoadingView, signInButton, signInEmail,
          signInEmailError, signInFbLogin, signInPassword, signInPasswordError, signInWithAppleButton,
          signInWithAppleLoadingView);
    }
    // If signInPassword is the first miss, the message ends with
    // "com.bralator.melmeno:id/signInPassword".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
