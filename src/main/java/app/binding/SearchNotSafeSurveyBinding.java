/*
 * Binds a survey layout with a title, three further text views, and start and end guidelines. bind
 * works only on an existing tree. It finds six children in a fixed order and returns a binding
 * only when all six exist; otherwise it throws naming the first absent id. No listeners or text
 * are set here, and callers read the public fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class SearchNotSafeSurveyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView passedAwayText;

  @NonNull
  public final TextView somethingElseText;

  @NonNull
  public final TextView stopLookingText;

  @NonNull
  public final TextView surveyTitle;

  /**
   * Parameter order matches the lookup order in bind, with the guidelines first and the title
   * last.
   */
  private SearchNotSafeSurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline endGuideline, @NonNull Guideline startGuideline,
      @NonNull TextView passedAwayText, @NonNull TextView somethingElseText,
      @NonNull TextView stopLookingText, @NonNull TextView surveyTitle) {
    this.rootView = rootView;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.passedAwayText = passedAwayText;
    this.somethingElseText = somethingElseText;
    this.stopLookingText = stopLookingText;
    this.surveyTitle = surveyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchNotSafeSurveyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Every id carries the ralbeViaEndSearchNotSafeSurvey prefix, which the field names drop.
      // The end guideline is searched before the start one.
      id = R.id.ralbeViaEndSearchNotSafeSurveyGuidelineEnd;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.ralbeViaEndSearchNotSafeSurveyGuidelineStart;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      // If both guidelines resolve but this text view does not, id holds this lookup when the
      // break fires, and the remaining three ids are never searched.
      id = R.id.ralbeViaEndSearchNotSafeSurveyTextViewPassedAway;
      TextView passedAwayText = ViewBindings.findChildViewById(rootView, id);
      if (passedAwayText == null) {
        break missingId;
      }

      id = R.id.ralbeViaEndSearchNotSafeSurveyTextViewSomethingElse;
      TextView somethingElseText = ViewBindings.findChildViewById(rootView, id);
      if (somethingElseText == null) {
        break missingId;
      }

      id = R.id.ralbeViaEndSearchNotSafeSurveyTextViewStopLooking;
      TextView stopLookingText = ViewBindings.findChildViewById(rootView, id);
      if (stopLookingText == null) {
        break missingId;
      }

      id = R.id.ralbeViaEndSearchNotSafeSurveyTextViewTitle;
      TextView surveyTitle = ViewBindings.findChildViewById(rootView, id);
      if (surveyTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all six lookups succeed.
      return new SearchNotSafeSurveyBinding((ConstraintLayout) rootView, endGuideline,
          startGuideline, passedAwayText, somethingElseText, stopLookingText, surveyTitle);
    }
    // Resolves the failing id to its resource name, so the message shows the prefixed entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
