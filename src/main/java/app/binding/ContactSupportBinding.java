/*
 * Builds a typed holder for a view tree whose root is a ConstraintLayout, with one field per
 * required child and an included layout bound as DescriptionDialogBinding. bind checks the nine
 * child ids in field order. It stops at the first one not found and reports it by resource name
 * through a NullPointerException. Only when all nine are present does it cast the root and call
 * the private constructor, on a root the caller has already inflated.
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

public final class ContactSupportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final FrameLayout buttonLoadingView;

  @NonNull
  public final TextView contactSupportEmailDescription;

  @NonNull
  public final TextInputEditText contactSupportEmailEditText;

  /**
   * The input layout and the edit text inside it are looked up separately by their own ids, so
   * each must carry an id in the layout for bind to succeed.
   */
  @NonNull
  public final TextInputLayout contactSupportEmailInputLayout;

  @NonNull
  public final TextInputEditText contactSupportProblemEditText;

  @NonNull
  public final TextView header;

  @NonNull
  public final Button sendButton;

  /**
   * Holds the binding made from the included view, not the view; it is created during bind before
   * the constructor runs.
   */
  @NonNull
  public final DescriptionDialogBinding successLayout;

  private ContactSupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout buttonContainer, @NonNull FrameLayout buttonLoadingView,
      @NonNull TextView contactSupportEmailDescription,
      @NonNull TextInputEditText contactSupportEmailEditText,
      @NonNull TextInputLayout contactSupportEmailInputLayout,
      @NonNull TextInputEditText contactSupportProblemEditText, @NonNull TextView header,
      @NonNull Button sendButton, @NonNull DescriptionDialogBinding successLayout) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.buttonLoadingView = buttonLoadingView;
    this.contactSupportEmailDescription = contactSupportEmailDescription;
    this.contactSupportEmailEditText = contactSupportEmailEditText;
    this.contactSupportEmailInputLayout = contactSupportEmailInputLayout;
    this.contactSupportProblemEditText = contactSupportProblemEditText;
    this.header = header;
    this.sendButton = sendButton;
    this.successLayout = successLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactSupportBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the code after the labeled block can name whichever
    // one failed.
    int id;
    missingId: {
      id = R.id.buttonContainer;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.buttonLoadingView;
      FrameLayout buttonLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (buttonLoadingView == null) {
        break missingId;
      }

      id = R.id.contactSupportEmailDescription;
      TextView contactSupportEmailDescription = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportEmailDescription == null) {
        break missingId;
      }

      id = R.id.contactSupportEmailEditText;
      TextInputEditText contactSupportEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportEmailEditText == null) {
        break missingId;
      }

      id = R.id.contactSupportEmailInputLayout;
      // The compiler's cast to TextInputLayout at this assignment means a view with this id but of
      // another type throws ClassCastException instead of breaking out.
      TextInputLayout contactSupportEmailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportEmailInputLayout == null) {
        break missingId;
      }

      id = R.id.contactSupportProblemEditText;
      TextInputEditText contactSupportProblemEditText = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportProblemEditText == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.sendButton;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.successLayout;
      View successLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
        break missingId;
      }
      // successLayout is the last id checked, so by the time its nested binding is built every
      // other lookup has already passed.
      DescriptionDialogBinding binding_successLayout = DescriptionDialogBinding.bind(successLayout);

      return new ContactSupportBinding((ConstraintLayout) rootView, buttonContainer,
          buttonLoadingView, contactSupportEmailDescription, contactSupportEmailEditText,
          contactSupportEmailInputLayout, contactSupportProblemEditText, header, sendButton,
          binding_successLayout);
    }
    // Example: with sendButton absent, the checks stop right after header passed, id equals
    // R.id.sendButton, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
