/*
 * Binds the no_badge_banner_info layout: a ConstraintLayout root with a FrameLayout, an ImageView
 * and two TextViews. inflate builds the layout, optionally adds it to a parent, then hands the
 * root to bind. bind looks up four ids in order and stores them through the private constructor. A
 * missing view stops bind and puts that view's resource name into the thrown exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralator.melmeno.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NoBadgeBannerInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout badgeContainer;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView title;

  private NoBadgeBannerInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout badgeContainer, @NonNull ImageView badgeImage, @NonNull TextView desc,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.badgeContainer = badgeContainer;
    this.badgeImage = badgeImage;
    this.desc = desc;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoBadgeBannerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. Adding the view is
    // done separately so the same root is then passed to bind.
    View root = inflater.inflate(R.layout.no_badge_banner_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoBadgeBannerInfoBinding bind(@NonNull View rootView) {
    int id; // last id looked up, reported if its view is missing
    missingId: {
      // Each lookup searches the whole tree under the root, so badgeImageView is found whether or
      // not it sits inside badgeContainer.
      id = R.id.badgeContainer;
      FrameLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      id = R.id.badgeImageView;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only if all four views exist. The root cast throws ClassCastException when the layout
      // root is not a ConstraintLayout.
      return new NoBadgeBannerInfoBinding((ConstraintLayout) rootView, badgeContainer, badgeImage,
          desc, title);
    }
    // If, say, both desc and title are missing, the break fires at desc, so only desc is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
