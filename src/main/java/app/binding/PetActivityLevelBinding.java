/*
 * Binds a ConstraintLayout root holding two TextViews, a Button and a PetActivityLevelView to
 * typed fields. bind finds the four children by ID and throws with the resource name of the first
 * one missing. There is no inflate method, so the caller supplies an already inflated root.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;
import com.bralator.melmeno.pet.add_flow.ui.PetActivityLevelView;

public final class PetActivityLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared first but looked up last in bind. When several views are missing, this one is
   * reported only if the three looked up before it are present.
   */
  @NonNull
  public final PetActivityLevelView activityLevelView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final Button nextButton;

  private PetActivityLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull PetActivityLevelView activityLevelView, @NonNull TextView descriptionText,
      @NonNull TextView headerText, @NonNull Button nextButton) {
    this.rootView = rootView;
    this.activityLevelView = activityLevelView;
    this.descriptionText = descriptionText;
    this.headerText = headerText;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PetActivityLevelBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by resource name.
    int id;
    missingId: {
      // The IDs here carry a petActivity prefix that the field names drop. Match fields to layout
      // entries through these lookup lines, using the ID names exactly as written.
      id = R.id.petActivityDescrtiption;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.petActivityHeader;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.petActivityLevelNextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.petActivityView;
      PetActivityLevelView activityLevelView = ViewBindings.findChildViewById(rootView, id);
      if (activityLevelView == null) {
        break missingId;
      }

      // The constructor arguments follow a different order from the lookups and are matched by
      // position. After reordering either list, check the other against it.
      return new PetActivityLevelBinding((ConstraintLayout) rootView, activityLevelView,
          descriptionText, headerText, nextButton);
    }
    // Resolves the ID that failed into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
