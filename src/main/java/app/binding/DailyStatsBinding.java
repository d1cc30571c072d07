/*
 * Binds a panel of ten TextViews under a ConstraintLayout root: five fields named as values and
 * five named as titles. bind looks each one up by ID and returns a binding only when all ten are
 * present. Otherwise it throws a NullPointerException carrying the resource name of the first
 * missing ID. The binding holds no data of its own, so callers set text on the exposed views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class DailyStatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView completedTitle;

  @NonNull
  public final TextView dailyCompletedValue;

  @NonNull
  public final TextView dailyDistanceValue;

  @NonNull
  public final TextView dailyDurationValue;

  @NonNull
  public final TextView dailyPeeValue;

  @NonNull
  public final TextView dailyPoopValue;

  @NonNull
  public final TextView distanceTitle;

  @NonNull
  public final TextView peeTitle;

  @NonNull
  public final TextView poopTitle;

  @NonNull
  public final TextView timeTitle;

  /**
   * Takes the ten TextViews in the order bind finds them. Since all share one type, swapping two
   * arguments would still compile, so this order must match the call at the end of bind.
   */
  private DailyStatsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView completedTitle,
      @NonNull TextView dailyCompletedValue, @NonNull TextView dailyDistanceValue,
      @NonNull TextView dailyDurationValue, @NonNull TextView dailyPeeValue,
      @NonNull TextView dailyPoopValue, @NonNull TextView distanceTitle,
      @NonNull TextView peeTitle, @NonNull TextView poopTitle, @NonNull TextView timeTitle) {
    this.root = rootView;
    this.completedTitle = completedTitle;
    this.dailyCompletedValue = dailyCompletedValue;
    this.dailyDistanceValue = dailyDistanceValue;
    this.dailyDurationValue = dailyDurationValue;
    this.dailyPeeValue = dailyPeeValue;
    this.dailyPoopValue = dailyPoopValue;
    this.distanceTitle = distanceTitle;
    this.peeTitle = peeTitle;
    this.poopTitle = poopTitle;
    this.timeTitle = timeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DailyStatsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Checks run alphabetically by ID, from completedTitle through the dailyâ€¦Value IDs to the
    // remaining titles and timeTitle last. If dailyPeeValue and peeTitle are both absent, the
    // error names dailyPeeValue, because it is checked earlier.
    missingId: {
      id = R.id.completedTitle;
      TextView completedTitle = ViewBindings.findChildViewById(rootView, id);
      if (completedTitle == null) {
        break missingId;
      }

      id = R.id.dailyCompletedValue;
      TextView dailyCompletedValue = ViewBindings.findChildViewById(rootView, id);
      if (dailyCompletedValue == null) {
        break missingId;
      }

      id = R.id.dailyDistanceValue;
      TextView dailyDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (dailyDistanceValue == null) {
        break missingId;
      }

      id = R.id.dailyDurationValue;
      TextView dailyDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (dailyDurationValue == null) {
        break missingId;
      }

      id = R.id.dailyPeeValue;
      TextView dailyPeeValue = ViewBindings.findChildViewById(rootView, id);
      if (dailyPeeValue == null) {
        break missingId;
      }

      id = R.id.dailyPoopValue;
      TextView dailyPoopValue = ViewBindings.findChildViewById(rootView, id);
      if (dailyPoopValue == null) {
        break missingId;
      }

      id = R.id.distanceTitle;
      TextView distanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (distanceTitle == null) {
        break missingId;
      }

      id = R.id.peeTitle;
      TextView peeTitle = ViewBindings.findChildViewById(rootView, id);
      if (peeTitle == null) {
        break missingId;
      }

      id = R.id.poopTitle;
      TextView poopTitle = ViewBindings.findChildViewById(rootView, id);
      if (poopTitle == null) {
        break missingId;
      }

      id = R.id.timeTitle;
      TextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      // The argument order matches the constructor parameter list exactly. A mismatch between two
      // TextViews would not be caught at compile time and would bind fields to the wrong views.
      return new DailyStatsBinding((ConstraintLayout) rootView, completedTitle, dailyCompletedValue,
          dailyDistanceValue, dailyDurationValue, dailyPeeValue, dailyPoopValue, distanceTitle,
          peeTitle, poopTitle, timeTitle);
    }
    // Uses the id set just before the break, so the name always matches the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
