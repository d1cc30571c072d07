/*
 * Binds four views, two ImageView and two ConstraintLayout, found under a MapLocationLayout root.
 * bind checks them in order and throws on the first missing id. On success the private constructor
 * stores them with the root, which getRoot returns typed as MapLocationLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;
import com.bralator.melmeno.ui.widget.maplocation.MapLocationLayout;

public final class MapLocationBinding implements ViewBinding {
  /**
   * Typed as MapLocationLayout rather than a plain layout, so callers of getRoot get that class
   * without casting.
   */
  @NonNull
  private final MapLocationLayout rootView;

  @NonNull
  public final ImageView petAvatar;

  @NonNull
  public final ConstraintLayout petLocationContainer;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final ConstraintLayout userLocationContainer;

  private MapLocationBinding(@NonNull MapLocationLayout rootView, @NonNull ImageView petAvatar,
      @NonNull ConstraintLayout petLocationContainer, @NonNull ImageView userAvatar,
      @NonNull ConstraintLayout userLocationContainer) {
    this.rootView = rootView;
    this.petAvatar = petAvatar;
    this.petLocationContainer = petLocationContainer;
    this.userAvatar = userAvatar;
    this.userLocationContainer = userLocationContainer;
  }

  @Override
  @NonNull
  public MapLocationLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a MapLocationLayout. Its cast at the return runs only after all four ids are
   * found, so a missing id is reported before a wrong root type.
   */
  @NonNull
  public static MapLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.petAvatar;
      ImageView petAvatar = ViewBindings.findChildViewById(rootView, id);
      if (petAvatar == null) {
        break missingId;
      }

      id = R.id.petLocationContainer;
      ConstraintLayout petLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (petLocationContainer == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userLocationContainer;
      ConstraintLayout userLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (userLocationContainer == null) {
        break missingId;
      }

      return new MapLocationBinding((MapLocationLayout) rootView, petAvatar, petLocationContainer,
          userAvatar, userLocationContainer);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
