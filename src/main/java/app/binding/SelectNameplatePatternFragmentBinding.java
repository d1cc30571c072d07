/*
 * Binds an inflated nameplate pattern picker to typed fields: a background image, two arrows, a
 * recycler list, a choose button, nameplate text lines, a QR image and text labels. bind looks up
 * ten child IDs in order. The one exception is container, which is never looked up: it is the root
 * itself, cast to ConstraintLayout partway through. The holder is built only once every lookup
 * succeeds, so rootView and container refer to the same object in every instance.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bralator.melmeno.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelectNameplatePatternFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final Button choosePatternButton;

  /**
   * Same object as the private rootView, exposed as a public field alongside getRoot.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView leftArrow;

  /**
   * Bound from R.id.nameplateLine1TextView. nameplateLine2 and scanMeText likewise come from IDs
   * ending in TextView.
   */
  @NonNull
  public final TextView nameplateLine1;

  @NonNull
  public final TextView nameplateLine2;

  @NonNull
  public final ImageView nameplateQrCode;

  @NonNull
  public final RecyclerView nameplatesRecyclerView;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final TextView scanMeText;

  /**
   * Bound from the layout ID text. If several descendants share that ID, the lookup returns the
   * first match it finds.
   */
  @NonNull
  public final TextView text;

  private SelectNameplatePatternFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImageView, @NonNull Button choosePatternButton,
      @NonNull ConstraintLayout container, @NonNull ImageView leftArrow,
      @NonNull TextView nameplateLine1, @NonNull TextView nameplateLine2,
      @NonNull ImageView nameplateQrCode, @NonNull RecyclerView nameplatesRecyclerView,
      @NonNull ImageView rightArrow, @NonNull TextView scanMeText, @NonNull TextView text) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.choosePatternButton = choosePatternButton;
    this.container = container;
    this.leftArrow = leftArrow;
    this.nameplateLine1 = nameplateLine1;
    this.nameplateLine2 = nameplateLine2;
    this.nameplateQrCode = nameplateQrCode;
    this.nameplatesRecyclerView = nameplatesRecyclerView;
    this.rightArrow = rightArrow;
    this.scanMeText = scanMeText;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectNameplatePatternFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backgroundImageView;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.choosePatternButton;
      Button choosePatternButton = ViewBindings.findChildViewById(rootView, id);
      if (choosePatternButton == null) {
        break missingId;
      }

      // No lookup and no update to id here, because the root is reused. This cast runs before the
      // later lookups, so a root that is not a ConstraintLayout throws ClassCastException even if
      // later children are also absent.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.leftArrow;
      ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.nameplateLine1TextView;
      TextView nameplateLine1 = ViewBindings.findChildViewById(rootView, id);
      if (nameplateLine1 == null) {
        break missingId;
      }

      id = R.id.nameplateLine2TextView;
      TextView nameplateLine2 = ViewBindings.findChildViewById(rootView, id);
      if (nameplateLine2 == null) {
        break missingId;
      }

      id = R.id.nameplateQrCode;
      ImageView nameplateQrCode = ViewBindings.findChildViewById(rootView, id);
      if (nameplateQrCode == null) {
        break missingId;
      }

      id = R.id.nameplatesRecyclerView;
      RecyclerView nameplatesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (nameplatesRecyclerView == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.scanMeTextView;
      TextView scanMeText = ViewBindings.findChildViewById(rootView, id);
      if (scanMeText == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast a second time here. Both casts yield the same reference, which the
      // constructor stores in both rootView and container.
      return new SelectNameplatePatternFragmentBinding((ConstraintLayout) rootView, backgroundImageView,
          choosePatternButton, container, leftArrow, nameplateLine1, nameplateLine2, nameplateQrCode,
          nameplatesRecyclerView, rightArrow, scanMeText, text);
    }
    // Example: if backgroundImageView and choosePatternButton exist but leftArrow does not, id is
    // R.id.leftArrow after the container step, and the message gives that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
