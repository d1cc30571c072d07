/*
 * Binds a view with three parallel groups, high, low and medium, each made of a LinearLayout, an
 * ImageView and a TextView, under a ConstraintLayout root. inflate builds pet_activity_level_view
 * and passes its root to bind. bind checks nine ids grouped by level in the order high, low,
 * medium. The constructor receives the nine views in that same order, so adding a view means
 * updating the fields, the constructor and the bind sequence together. Any null lookup makes bind
 * throw before an instance exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralator.melmeno.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PetActivityLevelBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are grouped by level rather than by view type, and their order matches the constructor
   * parameters.
   */
  @NonNull
  public final LinearLayout highContainer;

  @NonNull
  public final ImageView highImage;

  @NonNull
  public final TextView highText;

  @NonNull
  public final LinearLayout lowContainer;

  @NonNull
  public final ImageView lowImage;

  @NonNull
  public final TextView lowText;

  @NonNull
  public final LinearLayout mediumContainer;

  @NonNull
  public final ImageView mediumImage;

  @NonNull
  public final TextView mediumText;

  private PetActivityLevelBinding2(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout highContainer, @NonNull ImageView highImage, @NonNull TextView highText,
      @NonNull LinearLayout lowContainer, @NonNull ImageView lowImage, @NonNull TextView lowText,
      @NonNull LinearLayout mediumContainer, @NonNull ImageView mediumImage,
      @NonNull TextView mediumText) {
    this.rootView = rootView;
    this.highContainer = highContainer;
    this.highImage = highImage;
    this.highText = highText;
    this.lowContainer = lowContainer;
    this.lowImage = lowImage;
    this.lowText = lowText;
    this.mediumContainer = mediumContainer;
    this.mediumImage = mediumImage;
    this.mediumText = mediumText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PetActivityLevelBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. When attachToParent is true, the
    // view is added afterwards with addView, which throws NullPointerException if the parent is
    // null.
    View root = inflater.inflate(R.layout.pet_activity_level_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PetActivityLevelBinding2 bind(@NonNull View rootView) {
    int id; // last id looked up, reported if its view is missing
    // Example: if only the medium image is missing, the six high and low lookups succeed and so
    // does mediumContainer. The break then fires with id holding petActivityMediumImageView, so
    // the message names that id.
    missingId: {
      id = R.id.petActivityHighContainer;
      LinearLayout highContainer = ViewBindings.findChildViewById(rootView, id);
      if (highContainer == null) {
        break missingId;
      }

      id = R.id.petActivityHighImageView;
      ImageView highImage = ViewBindings.findChildViewById(rootView, id);
      if (highImage == null) {
        break missingId;
      }

      id = R.id.petActivityHighTextView;
      TextView highText = ViewBindings.findChildViewById(rootView, id);
      if (highText == null) {
        break missingId;
      }

      // The low group is looked up between high and medium, so a missing low view is reported
      // ahead of any missing medium view.
      id = R.id.petActivityLowContainer;
      LinearLayout lowContainer = ViewBindings.findChildViewById(rootView, id);
      if (lowContainer == null) {
        break missingId;
      }

      id = R.id.petActivityLowImageView;
      ImageView lowImage = ViewBindings.findChildViewById(rootView, id);
      if (lowImage == null) {
        break missingId;
      }

      id = R.id.petActivityLowTextView;
      TextView lowText = ViewBindings.findChildViewById(rootView, id);
      if (lowText == null) {
        break missingId;
      }

      id = R.id.petActivityMediumContainer;
      LinearLayout mediumContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediumContainer == null) {
        break missingId;
      }

      id = R.id.petActivityMediumImageView;
      ImageView mediumImage = ViewBindings.findChildViewById(rootView, id);
      if (mediumImage == null) {
        break missingId;
      }

      id = R.id.petActivityMediumTextView;
      TextView mediumText = ViewBindings.findChildViewById(rootView, id);
      if (mediumText == null) {
        break missingId;
      }

      // Reached only when all nine views were found. The root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new PetActivityLevelBinding2((ConstraintLayout) rootView, highContainer, highImage,
          highText, lowContainer, lowImage, lowText, mediumContainer, mediumImage, mediumText);
    }
    // getResourceName resolves the id recorded at the failed step into its full resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
