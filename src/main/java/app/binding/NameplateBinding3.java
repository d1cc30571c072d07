/*
 * Binds a nameplate view under a ConstraintLayout root: two text lines, a pattern image, a QR code
 * image, a scan-me text and a tag image. bind is the only factory, so callers supply an already
 * inflated root. It looks up the six children in the order the fields are declared. It either
 * builds the binding or throws, naming the first id it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class NameplateBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameplateLine1;

  @NonNull
  public final TextView nameplateLine2;

  @NonNull
  public final ImageView nameplatePatternImageView;

  @NonNull
  public final ImageView nameplateQrCodeImageView;

  @NonNull
  public final TextView scanMeTextView;

  @NonNull
  public final ImageView tagImageView;

  private NameplateBinding3(@NonNull ConstraintLayout rootView,
      @NonNull TextView nameplateLine1, @NonNull TextView nameplateLine2,
      @NonNull ImageView nameplatePatternImageView, @NonNull ImageView nameplateQrCodeImageView,
      @NonNull TextView scanMeTextView, @NonNull ImageView tagImageView) {
    this.rootView = rootView;
    this.nameplateLine1 = nameplateLine1;
    this.nameplateLine2 = nameplateLine2;
    this.nameplatePatternImageView = nameplatePatternImageView;
    this.nameplateQrCodeImageView = nameplateQrCodeImageView;
    this.scanMeTextView = scanMeTextView;
    this.tagImageView = tagImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root passed in must contain all six ids below it. Passing the wrong layout fails at the
   * first absent id, usually nameplateLine1.
   */
  @NonNull
  public static NameplateBinding3 bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // Each view must be a descendant of rootView, not rootView itself. If both the QR code image
      // and the tag image are absent, the message names nameplateQrCodeImageView, because it is
      // checked first.
      id = R.id.nameplateLine1;
      // The generic lookup casts on assignment. A view with this id that is not a TextView throws
      // ClassCastException rather than the missing-view exception.
      TextView nameplateLine1 = ViewBindings.findChildViewById(rootView, id);
      if (nameplateLine1 == null) {
        break missingId;
      }

      id = R.id.nameplateLine2;
      TextView nameplateLine2 = ViewBindings.findChildViewById(rootView, id);
      if (nameplateLine2 == null) {
        break missingId;
      }

      id = R.id.nameplatePatternImageView;
      ImageView nameplatePatternImageView = ViewBindings.findChildViewById(rootView, id);
      if (nameplatePatternImageView == null) {
        break missingId;
      }

      id = R.id.nameplateQrCodeImageView;
      ImageView nameplateQrCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (nameplateQrCodeImageView == null) {
        break missingId;
      }

      id = R.id.scanMeTextView;
      TextView scanMeTextView = ViewBindings.findChildViewById(rootView, id);
      if (scanMeTextView == null) {
        break missingId;
      }

      id = R.id.tagImageView;
      ImageView tagImageView = ViewBindings.findChildViewById(rootView, id);
      if (tagImageView == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A root of another layout class throws
      // ClassCastException at this point.
      return new NameplateBinding3((ConstraintLayout) rootView, nameplateLine1, nameplateLine2,
          nameplatePatternImageView, nameplateQrCodeImageView, scanMeTextView, tagImageView);
    }
    // getResourceName yields a name such as …:id/scanMeTextView. An id unknown to these resources
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
