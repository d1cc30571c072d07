/*
 * Binds a layout whose root is a ConstraintLayout and exposes five of its children, among them an
 * editable text field and a button, as final fields. bind is the sole way to build an instance: it
 * looks each view up by id and returns only when all five exist, otherwise it throws with the
 * first missing id's resource name.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.bralator.melmeno.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  /**
   * A ConstraintLayout nested under the root; it is a separate view from rootView, since lookups
   * only search beneath the root.
   */
  @NonNull
  public final ConstraintLayout feedbackContainer;

  @NonNull
  public final TextInputEditText feedbackEditText;

  @NonNull
  public final Button removeButton;

  @NonNull
  public final TextView title;

  private FeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body,
      @NonNull ConstraintLayout feedbackContainer, @NonNull TextInputEditText feedbackEditText,
      @NonNull Button removeButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.feedbackContainer = feedbackContainer;
    this.feedbackEditText = feedbackEditText;
    this.removeButton = removeButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the exception below.
    int id;
    // The lookups run body, feedbackContainer, feedbackEditText, removeButton, title, and that
    // order decides which id a failure reports.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.feedbackContainer;
      ConstraintLayout feedbackContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContainer == null) {
        break missingId;
      }

      id = R.id.feedbackEditText;
      TextInputEditText feedbackEditText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEditText == null) {
        break missingId;
      }

      id = R.id.removeButton;
      Button removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FeedbackBinding((ConstraintLayout) rootView, body, feedbackContainer,
          feedbackEditText, removeButton, title);
    }
    // Example: if removeButton is absent but the three before it exist, id equals
    // R.id.removeButton here and title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
