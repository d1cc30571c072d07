/*
 * Binds a small layout of a FrameLayout, an ImageView and a TextView under a ConstraintLayout
 * root; bind looks each up by id and builds the holder only when all three are found, otherwise
 * throwing with the missing id's resource name.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralator.melmeno.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InfoBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout infoBanner;

  @NonNull
  public final ImageView nameplateBackground;

  @NonNull
  public final TextView title;

  private InfoBannerBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout infoBanner,
      @NonNull ImageView nameplateBackground, @NonNull TextView title) {
    this.rootView = rootView;
    this.infoBanner = infoBanner;
    this.nameplateBackground = nameplateBackground;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoBannerBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the exception below.
    int id;
    // Checked order is infoBanner, nameplateBackground, title; the first null stops the search and
    // leaves its id in id.
    missingId: {
      id = R.id.infoBanner;
      FrameLayout infoBanner = ViewBindings.findChildViewById(rootView, id);
      if (infoBanner == null) {
        break missingId;
      }

      id = R.id.nameplateBackground;
      ImageView nameplateBackground = ViewBindings.findChildViewById(rootView, id);
      if (nameplateBackground == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast runs last, after the three children are known to exist.
      return new InfoBannerBinding((ConstraintLayout) rootView, infoBanner, nameplateBackground,
          title);
    }
    // getResourceName turns the int id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
