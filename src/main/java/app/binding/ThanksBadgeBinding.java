/*
 * Binds a ConstraintLayout that holds a title, a description, a divider, three FrameLayouts and a
 * badges button. bind looks up the seven ids in alphabetical order and builds the binding only
 * when all are found; otherwise it throws a NullPointerException naming the first one missing.
 * Callers pass in an already inflated root, as no inflate method is provided.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralator.melmeno.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ThanksBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  /**
   * Declared as View, so the divider id may sit on a view of any class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final FrameLayout learnMoreContainer;

  @NonNull
  public final Button seeMyBadgesButton;

  /**
   * Looked up as a FrameLayout, not a Button, so the layout needs a FrameLayout or a subclass of
   * it under this id, or bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout thanksButton;

  @NonNull
  public final TextView title;

  private ThanksBadgeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desc,
      @NonNull View divider, @NonNull FrameLayout imageContainer,
      @NonNull FrameLayout learnMoreContainer, @NonNull Button seeMyBadgesButton,
      @NonNull FrameLayout thanksButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.divider = divider;
    this.imageContainer = imageContainer;
    this.learnMoreContainer = learnMoreContainer;
    this.seeMyBadgesButton = seeMyBadgesButton;
    this.thanksButton = thanksButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * If the root is a plain View rather than a ViewGroup, the child search finds nothing and bind
   * fails on desc, the first id tried.
   */
  @NonNull
  public static ThanksBadgeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.learnMoreContainer;
      FrameLayout learnMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreContainer == null) {
        break missingId;
      }

      id = R.id.seeMyBadgesButton;
      Button seeMyBadgesButton = ViewBindings.findChildViewById(rootView, id);
      if (seeMyBadgesButton == null) {
        break missingId;
      }

      id = R.id.thanksButton;
      FrameLayout thanksButton = ViewBindings.findChildViewById(rootView, id);
      if (thanksButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ThanksBadgeBinding((ConstraintLayout) rootView, desc, divider, imageContainer,
          learnMoreContainer, seeMyBadgesButton, thanksButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
