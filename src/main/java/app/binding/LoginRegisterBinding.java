/*
 * Binds a login and register layout with a header, a description, an image, and login and register
 * buttons under a ConstraintLayout root. bind fetches the five children in a fixed order, stops at
 * the first one missing, and throws a NullPointerException naming it. A returned binding therefore
 * has every field set.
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

public final class LoginRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final Button registerButton;

  private LoginRegisterBinding(@NonNull ConstraintLayout root, @NonNull TextView description,
      @NonNull TextView header, @NonNull ImageView image, @NonNull Button loginButton,
      @NonNull Button registerButton) {
    this.root = root;
    this.description = description;
    this.header = header;
    this.image = image;
    this.loginButton = loginButton;
    this.registerButton = registerButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoginRegisterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      // findChildViewById returns the first view with this id found below the root. If a generic
      // id such as description or header appears twice, the binding gets whichever copy comes
      // first.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.registerButton;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      return new LoginRegisterBinding((ConstraintLayout) rootView, description, header, image,
          loginButton, registerButton);
    }
    // This line is reached only after a break, with id holding the failed lookup. For example, it
    // holds R.id.loginButton when both buttons are absent, because description, header and image
    // were already found and the login button is checked before the register button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
