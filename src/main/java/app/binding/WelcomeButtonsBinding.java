/*
 * Binds a welcome layout's log-in and sign-up buttons under a ConstraintLayout root. bind finds
 * the log-in button first and then the sign-up button. It throws a NullPointerException naming the
 * first id it cannot find, so a returned binding holds both buttons.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralator.melmeno.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WelcomeButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button logInButton;

  @NonNull
  public final Button signUpButton;

  private WelcomeButtonsBinding(@NonNull ConstraintLayout root, @NonNull Button logInButton,
      @NonNull Button signUpButton) {
    this.root = root;
    this.logInButton = logInButton;
    this.signUpButton = signUpButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static WelcomeButtonsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.welcomeButtonLogIn;
      // The field is typed as a plain Button, so a MaterialButton in the layout still fits, since
      // it is a Button subclass.
      Button logInButton = ViewBindings.findChildViewById(rootView, id);
      if (logInButton == null) {
        break missingId;
      }

      id = R.id.welcomeButtonSignUp;
      Button signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      return new WelcomeButtonsBinding((ConstraintLayout) rootView, logInButton, signUpButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
