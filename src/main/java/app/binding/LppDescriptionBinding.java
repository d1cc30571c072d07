/*
 * Wraps an already inflated description view; there is no inflate method, so callers pass in a
 * view tree built elsewhere. bind checks ten required children in the order the fields are
 * declared. It stops at the first missing one and throws with its resource name, and only after
 * all ten are found does it cast the root to ConstraintLayout. The returned object holds each
 * child as a final field, so later code reads them without repeating lookups.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.bralator.melmeno.R;

public final class LppDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final TextView counterTextView;

  @NonNull
  public final Button generateButton;

  @NonNull
  public final FrameLayout generateButtonContainer;

  @NonNull
  public final FrameLayout generateLoadingView;

  /**
   * A ConstraintLayout child found by its own id, distinct from rootView although both have the
   * same type.
   */
  @NonNull
  public final ConstraintLayout lppDescriptionContainer;

  @NonNull
  public final TextInputEditText lppDescriptionEditText;

  @NonNull
  public final TextView section;

  @NonNull
  public final TextView title;

  private LppDescriptionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body,
      @NonNull NestedScrollView contentScrollView, @NonNull TextView counterTextView,
      @NonNull Button generateButton, @NonNull FrameLayout generateButtonContainer,
      @NonNull FrameLayout generateLoadingView,
      @NonNull ConstraintLayout lppDescriptionContainer,
      @NonNull TextInputEditText lppDescriptionEditText, @NonNull TextView section,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.contentScrollView = contentScrollView;
    this.counterTextView = counterTextView;
    this.generateButton = generateButton;
    this.generateButtonContainer = generateButtonContainer;
    this.generateLoadingView = generateLoadingView;
    this.lppDescriptionContainer = lppDescriptionContainer;
    this.lppDescriptionEditText = lppDescriptionEditText;
    this.section = section;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LppDescriptionBinding bind(@NonNull View rootView) {
    // Tracks the lookup under way; after a break it still holds the missing view's id.
    int id;
    missingId: {
      // Lookups run from body and contentScrollView down to title. With body present but
      // counterTextView absent, the checks stop at counterTextView, the message names it, and the
      // remaining ids are left unchecked.
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.contentScrollView;
      NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.counterTextView;
      TextView counterTextView = ViewBindings.findChildViewById(rootView, id);
      if (counterTextView == null) {
        break missingId;
      }

      id = R.id.generateButton;
      Button generateButton = ViewBindings.findChildViewById(rootView, id);
      if (generateButton == null) {
        break missingId;
      }

      id = R.id.generateButtonContainer;
      FrameLayout generateButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (generateButtonContainer == null) {
        break missingId;
      }

      id = R.id.generateLoadingView;
      FrameLayout generateLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (generateLoadingView == null) {
        break missingId;
      }

      id = R.id.lppDescriptionContainer;
      ConstraintLayout lppDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (lppDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.lppDescriptionEditText;
      // The lookup's generic result is cast to TextInputEditText on assignment, so a view of
      // another class at this id throws ClassCastException instead of breaking out.
      TextInputEditText lppDescriptionEditText = ViewBindings.findChildViewById(rootView, id);
      if (lppDescriptionEditText == null) {
        break missingId;
      }

      id = R.id.section;
      TextView section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only once all ten children are found; the root cast comes last, so a missing child is
      // reported in preference to a wrong root type.
      return new LppDescriptionBinding((ConstraintLayout) rootView, body, contentScrollView,
          counterTextView, generateButton, generateButtonContainer, generateLoadingView,
          lppDescriptionContainer, lppDescriptionEditText, section, title);
    }
    // The numeric id becomes its full resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
