/*
 * Inflates or binds the pet map's walk stats panel. For each of four stats (distance, pee count,
 * poop count and time) it pairs a title text view with a value text view. inflate ends in bind,
 * which looks up all eight text views, titles first and then values, and throws as soon as one is
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class PetMapWalkDataBinding implements ViewBinding {
  /**
   * The root view of the inflated binding hierarchy.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Title TextView for "Distance" walk stat in the Pet Map.
   */
  @NonNull
  public final TextView distanceTitle;

  /**
   * Title TextView for "Pee" walk stat in the Pet Map.
   */
  @NonNull
  public final TextView peeTitle;

  /**
   * Title TextView for "Poop" walk stat in the Pet Map.
   */
  @NonNull
  public final TextView poopTitle;

  /**
   * Title TextView for "Time" walk stat in the Pet Map.
   */
  @NonNull
  public final TextView timeTitle;

  /**
   * Value TextView for walk distance.
   */
  @NonNull
  public final TextView distanceValue;

  /**
   * Value TextView for number of bathroom pees.
   */
  @NonNull
  public final TextView peeValue;

  /**
   * Value TextView for number of bathroom poops.
   */
  @NonNull
  public final TextView poopValue;

  /**
   * Value TextView for walk duration.
   */
  @NonNull
  public final TextView timeValue;

  private PetMapWalkDataBinding(@NonNull ConstraintLayout root, @NonNull TextView distanceTitle,
      @NonNull TextView peeTitle, @NonNull TextView poopTitle, @NonNull TextView timeTitle,
      @NonNull TextView distanceValue, @NonNull TextView peeValue, @NonNull TextView poopValue,
      @NonNull TextView timeValue) {
    this.root = root;
    this.distanceTitle = distanceTitle;
    this.peeTitle = peeTitle;
    this.poopTitle = poopTitle;
    this.timeTitle = timeTitle;
    this.distanceValue = distanceValue;
    this.peeValue = peeValue;
    this.poopValue = poopValue;
    this.timeValue = timeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PetMapWalkDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it. The false flag
    // defers attaching to the check below, so bind always receives the panel itself.
    View root = inflater.inflate(R.layout.pet_map_walk_data_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PetMapWalkDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Eight lookups run in constructor order: four titles, then four values. If only the pee
      // value is missing, the first five checks pass, the break leaves id as R.id.walkWidgetPee,
      // and the message names that id.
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

      // Value views are looked up by walkWidget ids, which differ from the field names. The error
      // message reports the id, so it names walkWidgetDistance, not distanceValue.
      id = R.id.walkWidgetDistance;
      TextView distanceValue = ViewBindings.findChildViewById(rootView, id);
      if (distanceValue == null) {
        break missingId;
      }

      id = R.id.walkWidgetPee;
      TextView peeValue = ViewBindings.findChildViewById(rootView, id);
      if (peeValue == null) {
        break missingId;
      }

      id = R.id.walkWidgetPoop;
      TextView poopValue = ViewBindings.findChildViewById(rootView, id);
      if (poopValue == null) {
        break missingId;
      }

      id = R.id.walkWidgetTime;
      TextView timeValue = ViewBindings.findChildViewById(rootView, id);
      if (timeValue == null) {
        break missingId;
      }

      // The root cast happens only after all eight lookups, so a missing child is reported before
      // a wrong root type would be.
      return new PetMapWalkDataBinding((ConstraintLayout) rootView, distanceTitle, peeTitle,
          poopTitle, timeTitle, distanceValue, peeValue, poopValue, timeValue);
    }
    // The message is built from the resource name of the first missing view only, so a single id
    // is reported even when several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
