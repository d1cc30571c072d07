/*
 * Binds one survey_option_holder row, a ConstraintLayout root containing a single EmojiButton.
 * inflate creates the row against a parent, attaches it only on request, and passes it to bind,
 * which finds the button or throws naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

/**
 * View binding for the survey_option_holder layout.
 */
@SuppressWarnings("PMD")
public final class SurveyOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.surveyOptionEmojiButton; the field name does not match that id.
   */
  @NonNull
  public final EmojiButton optionButton;

  private SurveyOptionBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final EmojiButton optionButton) {
    this.rootView = rootView;
    this.optionButton = optionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyOptionBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is given for layout params only; the addView below attaches the row when
    // attachToParent is true.
    final View root = inflater.inflate(R.layout.survey_option_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyOptionBinding bind(@NonNull final View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    // With a single lookup, the id reported on failure is always surveyOptionEmojiButton.
    missingId: {
      id = R.id.surveyOptionEmojiButton;
      EmojiButton optionButton = ViewBindings.findChildViewById(rootView, id);
      if (optionButton == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other type throws ClassCastException here, after the
      // button has been found.
      return new SurveyOptionBinding((ConstraintLayout) rootView, optionButton);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
