/*
 * Binds a nameplate card layout: a background image, a pattern image, a QR code image and three
 * text views under a ConstraintLayout root. bind finds the six children by id in a fixed order and
 * hands them to the private constructor. The first child not found ends binding with a
 * NullPointerException carrying that id's resource name. There is no inflate method, so callers
 * bind a tree they inflated or obtained elsewhere.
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

public final class NameplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView nameplateBackground;

  /**
   * The two text lines are separate views, each found by its own id; nothing here fills them or
   * sizes them.
   */
  @NonNull
  public final TextView nameplateLine1;

  @NonNull
  public final TextView nameplateLine2;

  @NonNull
  public final ImageView nameplatePatternImage;

  /**
   * Only the image view is held; nothing in this class sets its content.
   */
  @NonNull
  public final ImageView nameplateQrCode;

  @NonNull
  public final TextView scanMeText;

  private NameplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView nameplateBackground, @NonNull TextView nameplateLine1,
      @NonNull TextView nameplateLine2, @NonNull ImageView nameplatePatternImage,
      @NonNull ImageView nameplateQrCode, @NonNull TextView scanMeText) {
    this.rootView = rootView;
    this.nameplateBackground = nameplateBackground;
    this.nameplateLine1 = nameplateLine1;
    this.nameplateLine2 = nameplateLine2;
    this.nameplatePatternImage = nameplatePatternImage;
    this.nameplateQrCode = nameplateQrCode;
    this.scanMeText = scanMeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameplateBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.nameplateBackground;
      ImageView nameplateBackground = ViewBindings.findChildViewById(rootView, id);
      if (nameplateBackground == null) {
        break missingId;
      }

      id = R.id.nameplateLine1;
      TextView nameplateLine1 = ViewBindings.findChildViewById(rootView, id);
      if (nameplateLine1 == null) {
        break missingId;
      }

      id = R.id.nameplateLine2;
      TextView nameplateLine2 = ViewBindings.findChildViewById(rootView, id);
      if (nameplateLine2 == null) {
        break missingId;
      }

      // The layout ids for the pattern, QR and scan-me views end in an ImageView or TextView
      // suffix that the field names drop. A search for the field name will therefore not find the
      // layout id.
      id = R.id.nameplatePatternImageView;
      ImageView nameplatePatternImage = ViewBindings.findChildViewById(rootView, id);
      if (nameplatePatternImage == null) {
        break missingId;
      }

      id = R.id.nameplateQrCodeImageView;
      ImageView nameplateQrCode = ViewBindings.findChildViewById(rootView, id);
      if (nameplateQrCode == null) {
        break missingId;
      }

      id = R.id.scanMeTextView;
      TextView scanMeText = ViewBindings.findChildViewById(rootView, id);
      if (scanMeText == null) {
        break missingId;
      }

      return new NameplateBinding((ConstraintLayout) rootView, nameplateBackground,
          nameplateLine1, nameplateLine2, nameplatePatternImage, nameplateQrCode, scanMeText);
    }
    // getResourceName turns the int id back into its package:id/entry name, which ends in
    // nameplateQrCodeImageView when that lookup was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
