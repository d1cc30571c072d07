/*
 * Binds an SMS code confirmation screen under a ConstraintLayout root: a header text, resend and
 * verify buttons, a Material TextInputLayout with a TextInputEditText, and a FrameLayout named
 * verifyButtonLoadingView. bind is the only factory here, so callers supply an inflated root. It
 * looks the six children up in order and builds the binding only when all are present.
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

public final class PhoneConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView phoneConfirmationCodeHeader;

  @NonNull
  public final Button smsCodeButtonResend;

  @NonNull
  public final Button smsCodeButtonVerify;

  @NonNull
  public final TextInputEditText smsCodeEditText;

  @NonNull
  public final TextInputLayout smsCodeTextInputLayout;

  @NonNull
  public final FrameLayout verifyButtonLoadingView;

  private PhoneConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView phoneConfirmationCodeHeader, @NonNull Button smsCodeButtonResend,
      @NonNull Button smsCodeButtonVerify, @NonNull TextInputEditText smsCodeEditText,
      @NonNull TextInputLayout smsCodeTextInputLayout,
      @NonNull FrameLayout verifyButtonLoadingView) {
    this.rootView = rootView;
    this.phoneConfirmationCodeHeader = phoneConfirmationCodeHeader;
    this.smsCodeButtonResend = smsCodeButtonResend;
    this.smsCodeButtonVerify = smsCodeButtonVerify;
    this.smsCodeEditText = smsCodeEditText;
    this.smsCodeTextInputLayout = smsCodeTextInputLayout;
    this.verifyButtonLoadingView = verifyButtonLoadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneConfirmationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.phoneConfirmationCodeHeader;
      TextView phoneConfirmationCodeHeader = ViewBindings.findChildViewById(rootView, id);
      if (phoneConfirmationCodeHeader == null) {
        break missingId;
      }

      id = R.id.smsCodeButtonResend;
      Button smsCodeButtonResend = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeButtonResend == null) {
        break missingId;
      }

      // Resend is checked before verify. If both buttons are absent, the exception names
      // smsCodeButtonResend.
      id = R.id.smsCodeButtonVerify;
      Button smsCodeButtonVerify = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeButtonVerify == null) {
        break missingId;
      }

      // smsCodeEditText and smsCodeTextInputLayout are found independently by id across the whole
      // subtree below the root. Binding does not depend on whether the edit text sits inside the
      // layout.
      id = R.id.smsCodeEditText;
      // The assignment casts to TextInputEditText. A plain EditText with this id throws
      // ClassCastException instead of the missing-view exception.
      TextInputEditText smsCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeEditText == null) {
        break missingId;
      }

      id = R.id.smsCodeTextInputLayout;
      TextInputLayout smsCodeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeTextInputLayout == null) {
        break missingId;
      }

      id = R.id.verifyButtonLoadingView;
      FrameLayout verifyButtonLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (verifyButtonLoadingView == null) {
        break missingId;
      }

      // The root is cast only after all six lookups. A root of another class throws
      // ClassCastException here.
      return new PhoneConfirmationBinding((ConstraintLayout) rootView, phoneConfirmationCodeHeader,
          smsCodeButtonResend, smsCodeButtonVerify, smsCodeEditText, smsCodeTextInputLayout,
          verifyButtonLoadingView);
    }
    // getResourceName gives a name such as …:id/smsCodeEditText. An id unknown to these resources
    // throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
