/*
 * Wraps a ConstraintLayout root with a send button, a text input, two guidelines and two text
 * views, built only through bind on a root the caller has already inflated. bind looks up six ids
 * in a fixed order and keeps the current one in id. On the first miss it jumps past the
 * constructor call to throw a NullPointerException naming that id. Each found view is stored once
 * in a final field, so the binding never changes after creation.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.bralator.melmeno.R;

/**
 * Field names here are shorter than the layout IDs they are read from. For example,
 * descriptionSendButton comes from ralbeViaEndSearchUserDescriptionButtonSend. Renaming a field
 * does not change which view is found.
 */
public final class RalbeViaDescriptionBinding implements ViewBinding {
  /**
   * Private, so the root is reachable only through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button descriptionSendButton;

  @NonNull
  public final TextInputEditText descriptionEditText;

  @NonNull
  public final Guideline descriptionGuidelineEnd;

  @NonNull
  public final Guideline descriptionGuidelineStart;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView descriptionTitle;

  private RalbeViaDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button descriptionSendButton, @NonNull TextInputEditText descriptionEditText,
      @NonNull Guideline descriptionGuidelineEnd, @NonNull Guideline descriptionGuidelineStart,
      @NonNull TextView descriptionText, @NonNull TextView descriptionTitle) {
    this.rootView = rootView;
    this.descriptionSendButton = descriptionSendButton;
    this.descriptionEditText = descriptionEditText;
    this.descriptionGuidelineEnd = descriptionGuidelineEnd;
    this.descriptionGuidelineStart = descriptionGuidelineStart;
    this.descriptionText = descriptionText;
    this.descriptionTitle = descriptionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RalbeViaDescriptionBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so it still holds the failing id after a break.
    int id;
    missingId: {
      id = R.id.ralbeViaEndSearchUserDescriptionButtonSend;
      // A view with this id that is not a Button throws ClassCastException at this assignment
      // instead of breaking out.
      Button descriptionSendButton = ViewBindings.findChildViewById(rootView, id);
      if (descriptionSendButton == null) {
        break missingId;
      }

      id = R.id.ralbeViaEndSearchUserDescriptionEditText;
      TextInputEditText descriptionEditText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEditText == null) {
        break missingId;
      }

      id = R.id.ralbeViaEndSearchUserDescriptionGuidelineEnd;
      Guideline descriptionGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (descriptionGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.ralbeViaEndSearchUserDescriptionGuidelineStart;
      Guideline descriptionGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (descriptionGuidelineStart == null) {
        break missingId;
      }

      id = R.id.ralbeViaEndSearchUserDescriptionTextViewDescription;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.ralbeViaEndSearchUserDescriptionTextViewTitle;
      TextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      // Reached only if all six lookups passed; the root is cast here, so a root of another type
      // throws ClassCastException.
      return new RalbeViaDescriptionBinding((ConstraintLayout) rootView, descriptionSendButton,
          descriptionEditText, descriptionGuidelineEnd, descriptionGuidelineStart, descriptionText,
          descriptionTitle);
    }
    // Example: if the edit text is absent, id still equals
    // R.id.ralbeViaEndSearchUserDescriptionEditText, so the message names the long layout id, not
    // descriptionEditText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
