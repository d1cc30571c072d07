/*
 * Wraps an already inflated ConstraintLayout that holds a header, a description and a log-in
 * button. bind resolves the three children by id and only then builds the binding, throwing a
 * NullPointerException that names the first id not found.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralator.melmeno.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Has no inflate method, so the layout is inflated elsewhere and its root is passed to bind.
 */
public final class ForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView forgotPasswordDesc;

  @NonNull
  public final TextView forgotPasswordHeader;

  @NonNull
  public final Button passwordChangedLogInButton;

  private ForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView forgotPasswordDesc, @NonNull TextView forgotPasswordHeader,
      @NonNull Button passwordChangedLogInButton) {
    this.rootView = rootView;
    this.forgotPasswordDesc = forgotPasswordDesc;
    this.forgotPasswordHeader = forgotPasswordHeader;
    this.passwordChangedLogInButton = passwordChangedLogInButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order forgotPasswordDesc, forgotPasswordHeader, passwordChangedLogInButton.
   * If both the header and the button are absent, only forgotPasswordHeader is reported.
   */
  @NonNull
  public static ForgotPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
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

      id = R.id.passwordChangedLogInButton;
      Button passwordChangedLogInButton = ViewBindings.findChildViewById(rootView, id);
      if (passwordChangedLogInButton == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so a root of another ViewGroup class fails with
      // ClassCastException after the children are found.
      return new ForgotPasswordBinding((ConstraintLayout) rootView, forgotPasswordDesc,
          forgotPasswordHeader, passwordChangedLogInButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
