/*
 * Binds the pet preferred stay view: a ConstraintLayout holding three parallel groups named home,
 * mixed and outside. Each group is made of a LinearLayout container, an ImageView and a TextView.
 * inflate builds R.layout.pet_preferred_stay_view and passes the root to bind, which checks all
 * nine children group by group and throws on the first one missing. Nothing here links the three
 * groups; each of the nine fields stands on its own.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class PetPreferredStayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * The home group's container, icon and label are separate fields, so changing how the group
   * looks means touching each of the three.
   */
  @NonNull
  public final LinearLayout petPreferredStayHomeContainer;

  @NonNull
  public final ImageView petPreferredStayHomeImageView;

  @NonNull
  public final TextView petPreferredStayHomeTextView;

  /**
   * The mixed group has the same container, image and text shape as the home group.
   */
  @NonNull
  public final LinearLayout petPreferredStayMixedContainer;

  @NonNull
  public final ImageView petPreferredStayMixedImageView;

  @NonNull
  public final TextView petPreferredStayMixedTextView;

  /**
   * The outside group has the same three-part shape, and it is checked last in bind.
   */
  @NonNull
  public final LinearLayout petPreferredStayOutsideContainer;

  @NonNull
  public final ImageView petPreferredStayOutsideImageView;

  @NonNull
  public final TextView petPreferredStayOutsideTextView;

  /**
   * Private, so instances come only from bind, which has verified all nine children.
   */
  private PetPreferredStayBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout petPreferredStayHomeContainer,
      @NonNull ImageView petPreferredStayHomeImageView,
      @NonNull TextView petPreferredStayHomeTextView,
      @NonNull LinearLayout petPreferredStayMixedContainer,
      @NonNull ImageView petPreferredStayMixedImageView,
      @NonNull TextView petPreferredStayMixedTextView,
      @NonNull LinearLayout petPreferredStayOutsideContainer,
      @NonNull ImageView petPreferredStayOutsideImageView,
      @NonNull TextView petPreferredStayOutsideTextView) {
    this.root = rootView;
    this.petPreferredStayHomeContainer = petPreferredStayHomeContainer;
    this.petPreferredStayHomeImageView = petPreferredStayHomeImageView;
    this.petPreferredStayHomeTextView = petPreferredStayHomeTextView;
    this.petPreferredStayMixedContainer = petPreferredStayMixedContainer;
    this.petPreferredStayMixedImageView = petPreferredStayMixedImageView;
    this.petPreferredStayMixedTextView = petPreferredStayMixedTextView;
    this.petPreferredStayOutsideContainer = petPreferredStayOutsideContainer;
    this.petPreferredStayOutsideImageView = petPreferredStayOutsideImageView;
    this.petPreferredStayOutsideTextView = petPreferredStayOutsideTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates without attaching so a given parent still supplies LayoutParams, then adds the root
   * only when attachToParent is true; that case requires a non-null parent.
   */
  @NonNull
  public static PetPreferredStayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pet_preferred_stay_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is home, mixed, outside, and within each group container, image, text; if both
   * petPreferredStayMixedTextView and petPreferredStayOutsideContainer are absent, the message
   * names the mixed text view because it is checked first.
   */
  @NonNull
  public static PetPreferredStayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.petPreferredStayHomeContainer;
      LinearLayout petPreferredStayHomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (petPreferredStayHomeContainer == null) {
        break missingId;
      }

      id = R.id.petPreferredStayHomeImageView;
      ImageView petPreferredStayHomeImageView = ViewBindings.findChildViewById(rootView, id);
      if (petPreferredStayHomeImageView == null) {
        break missingId;
      }

      id = R.id.petPreferredStayHomeTextView;
      TextView petPreferredStayHomeTextView = ViewBindings.findChildViewById(rootView, id);
      if (petPreferredStayHomeTextView == null) {
        break missingId;
      }

      id = R.id.petPreferredStayMixedContainer;
      LinearLayout petPreferredStayMixedContainer = ViewBindings.findChildViewById(rootView, id);
      if (petPreferredStayMixedContainer == null) {
        break missingId;
      }

      id = R.id.petPreferredStayMixedImageView;
      ImageView petPreferredStayMixedImageView = ViewBindings.findChildViewById(rootView, id);
      if (petPreferredStayMixedImageView == null) {
        break missingId;
      }

      id = R.id.petPreferredStayMixedTextView;
      TextView petPreferredStayMixedTextView = ViewBindings.findChildViewById(rootView, id);
      if (petPreferredStayMixedTextView == null) {
        break missingId;
      }

      id = R.id.petPreferredStayOutsideContainer;
      LinearLayout petPreferredStayOutsideContainer = ViewBindings.findChildViewById(rootView, id);
      if (petPreferredStayOutsideContainer == null) {
        break missingId;
      }

      id = R.id.petPreferredStayOutsideImageView;
      ImageView petPreferredStayOutsideImageView = ViewBindings.findChildViewById(rootView, id);
      if (petPreferredStayOutsideImageView == null) {
        break missingId;
      }

      id = R.id.petPreferredStayOutsideTextView;
      TextView petPreferredStayOutsideTextView = ViewBindings.findChildViewById(rootView, id);
      if (petPreferredStayOutsideTextView == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the ConstraintLayout cast of the root is the
      // last step that can fail.
      return new PetPreferredStayBinding((ConstraintLayout) rootView, petPreferredStayHomeContainer,
          petPreferredStayHomeImageView, petPreferredStayHomeTextView,
          petPreferredStayMixedContainer, petPreferredStayMixedImageView,
          petPreferredStayMixedTextView, petPreferredStayOutsideContainer,
          petPreferredStayOutsideImageView, petPreferredStayOutsideTextView);
    }
    // id still holds the failing lookup, so the message names exactly one view even when several
    // are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
