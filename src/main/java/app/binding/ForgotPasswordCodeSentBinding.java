/*
 * Holds typed references to two text views and two buttons found under a ConstraintLayout root.
 * bind looks each id up in a fixed order and passes the views to the private constructor, and
 * getRoot returns the root. There is no inflate method here, so callers must supply a view that is
 * already inflated. The first lookup that returns null ends bind with an exception naming that id.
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

public final class ForgotPasswordCodeSentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView codeSentDesc;

  @NonNull
  public final TextView codeSentHeader;

  @NonNull
  public final Button gotCodeButton;

  @NonNull
  public final Button resendCodeButton;

  private ForgotPasswordCodeSentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView codeSentDesc, @NonNull TextView codeSentHeader,
      @NonNull Button gotCodeButton, @NonNull Button resendCodeButton) {
    this.rootView = rootView;
    this.codeSentDesc = codeSentDesc;
    this.codeSentHeader = codeSentHeader;
    this.gotCodeButton = gotCodeButton;
    this.resendCodeButton = resendCodeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgotPasswordCodeSentBinding bind(@NonNull View rootView) {
    int id; // last id looked up, reported if its view is missing
    missingId: {
      id = R.id.forgotPasswordCodeSentDesc;
      TextView codeSentDesc = ViewBindings.findChildViewById(rootView, id);
      if (codeSentDesc == null) {
        break missingId;
      }

      id = R.id.forgotPasswordCodeSentHeader;
      TextView codeSentHeader = ViewBindings.findChildViewById(rootView, id);
      if (codeSentHeader == null) {
        break missingId;
      }

      id = R.id.gotCodeButton;
      Button gotCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (gotCodeButton == null) {
        break missingId;
      }

      id = R.id.resendCodeButton;
      Button resendCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (resendCodeButton == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view. The root cast throws ClassCastException
      // for any layout type other than ConstraintLayout.
      return new ForgotPasswordCodeSentBinding((ConstraintLayout) rootView, codeSentDesc,
          codeSentHeader, gotCodeButton, resendCodeButton);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    // For example, a missing resend button gives a name ending in id/resendCodeButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
