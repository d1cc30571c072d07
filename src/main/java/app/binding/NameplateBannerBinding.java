/*
 * Inflates or wraps a banner layout and exposes its button, close icon, image and two text views
 * as fields. inflate builds the tree detached and passes it to bind. bind checks the five children
 * in order and throws with the first missing one's resource name. It casts the root to
 * ConstraintLayout only after all five are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

public final class NameplateBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bannerButton;

  @NonNull
  public final ImageView bannerClose;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final TextView bannerTextViewDescription;

  @NonNull
  public final TextView bannerTextViewHeader;

  private NameplateBannerBinding(@NonNull ConstraintLayout rootView, @NonNull Button bannerButton,
      @NonNull ImageView bannerClose, @NonNull ImageView bannerImage,
      @NonNull TextView bannerTextViewDescription, @NonNull TextView bannerTextViewHeader) {
    this.rootView = rootView;
    this.bannerButton = bannerButton;
    this.bannerClose = bannerClose;
    this.bannerImage = bannerImage;
    this.bannerTextViewDescription = bannerTextViewDescription;
    this.bannerTextViewHeader = bannerTextViewHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameplateBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only for layout params; the view is added
    // below when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.banner_nameplate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameplateBannerBinding bind(@NonNull View rootView) {
    // Left at the id of the failing lookup when the block is exited by break.
    int id;
    missingId: {
      // If nameplateBannerButton is present but nameplateBannerClose is not, the second check
      // breaks out and the message names nameplateBannerClose; the three later ids are never
      // looked up.
      id = R.id.nameplateBannerButton;
      Button bannerButton = ViewBindings.findChildViewById(rootView, id);
      if (bannerButton == null) {
        break missingId;
      }

      id = R.id.nameplateBannerClose;
      ImageView bannerClose = ViewBindings.findChildViewById(rootView, id);
      if (bannerClose == null) {
        break missingId;
      }

      id = R.id.nameplateBannerImageView;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.nameplateBannerTextViewDescription;
      TextView bannerTextViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (bannerTextViewDescription == null) {
        break missingId;
      }

      id = R.id.nameplateBannerTextViewHeader;
      TextView bannerTextViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (bannerTextViewHeader == null) {
        break missingId;
      }

      // Only reached with all five children found; a root of another type fails here with
      // ClassCastException.
      return new NameplateBannerBinding((ConstraintLayout) rootView, bannerButton, bannerClose,
          bannerImage, bannerTextViewDescription, bannerTextViewHeader);
    }
    // An id unknown to these resources makes getResourceName itself throw before this message is
    // built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
