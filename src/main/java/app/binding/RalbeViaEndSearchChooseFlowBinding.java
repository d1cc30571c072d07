/*
 * Wraps an already inflated layout with two MaterialButtons, two Guidelines and a title text
 * inside a ConstraintLayout root. There is no inflate method, so the caller supplies the view.
 * bind finds the five children in order and throws with the first missing one's resource name. It
 * casts the root only after all five are found.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bralator.melmeno.R;

public final class RalbeViaEndSearchChooseFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton notSafeButton;

  @NonNull
  public final MaterialButton safeButton;

  /**
   * Guidelines are ConstraintLayout helper views that position siblings; they are looked up and
   * kept like any other child.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView titleText;

  private RalbeViaEndSearchChooseFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton notSafeButton, @NonNull MaterialButton safeButton,
      @NonNull Guideline endGuideline, @NonNull Guideline startGuideline,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.notSafeButton = notSafeButton;
    this.safeButton = safeButton;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RalbeViaEndSearchChooseFlowBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the missing view.
    int id;
    missingId: {
      // Button ids are checked before the guidelines. With both buttons present but the end
      // guideline missing, the message names ralbeViaEndSearchChooseFlowGuidelineEnd, and neither
      // the start guideline nor the title is checked.
      id = R.id.ralbeViaEndSearchChooseFlowButtonNotSafe;
      MaterialButton notSafeButton = ViewBindings.findChildViewById(rootView, id);
      if (notSafeButton == null) {
        break missingId;
      }

      id = R.id.ralbeViaEndSearchChooseFlowButtonSafe;
      MaterialButton safeButton = ViewBindings.findChildViewById(rootView, id);
      if (safeButton == null) {
        break missingId;
      }

      id = R.id.ralbeViaEndSearchChooseFlowGuidelineEnd;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.ralbeViaEndSearchChooseFlowGuidelineStart;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.ralbeViaEndSearchChooseFlowTextViewTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Only reached with all five found; a root of another type throws ClassCastException here.
      return new RalbeViaEndSearchChooseFlowBinding((ConstraintLayout) rootView, notSafeButton,
          safeButton, endGuideline, startGuideline, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
