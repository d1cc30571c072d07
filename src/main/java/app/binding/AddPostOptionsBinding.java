/*
 * Wraps the add_post_options_view layout so callers get its root ConstraintLayout and four
 * ImageButtons as typed fields instead of repeated id lookups. inflate creates the view tree from
 * the layout resource, adds it to a parent only on request, and hands it to bind. bind resolves
 * each child id in turn and either builds the binding or throws, naming the first id it could not
 * find. Every field is final and set once by the private constructor, so a binding keeps the views
 * of the tree it was created from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;

/**
 * View binding for the add_post_options_view layout.
 */
@SuppressWarnings("PMD")
public final class AddPostOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton addPostOptionsCameraButton;

  @NonNull
  public final ImageButton addPostOptionsImageButton;

  /**
   * Holds the view found under R.id.addPostOptionsLocationButton; the field name differs from the
   * id, so searching for the id name will not lead here.
   */
  @NonNull
  public final ImageButton locationButton;

  /**
   * Holds the view found under R.id.addPostOptionsReportLostButton, again under a shorter field
   * name than the id.
   */
  @NonNull
  public final ImageButton reportLostButton;

  private AddPostOptionsBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageButton cameraButton, @NonNull final ImageButton imageButton,
      @NonNull final ImageButton locationButton, @NonNull final ImageButton reportLostButton) {
    this.rootView = rootView;
    this.addPostOptionsCameraButton = cameraButton;
    this.addPostOptionsImageButton = imageButton;
    this.locationButton = locationButton;
    this.reportLostButton = reportLostButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPostOptionsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed so the inflater can build layout params suited to it, but attachToRoot
    // is false so the view is not added yet; the addView below adds it only when attachToParent is
    // set.
    final View root = inflater.inflate(R.layout.add_post_options_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPostOptionsBinding bind(@NonNull final View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw, with id
    // left at the lookup that failed. Lookups stop at the first miss, so if both the camera and
    // image buttons are absent, only the camera button id is reported.
    missingId: {
      id = R.id.addPostOptionsCameraButton;
      ImageButton cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.addPostOptionsImageButton;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.addPostOptionsLocationButton;
      ImageButton locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.addPostOptionsReportLostButton;
      ImageButton reportLostButton = ViewBindings.findChildViewById(rootView, id);
      if (reportLostButton == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException, after all four lookups have succeeded.
      return new AddPostOptionsBinding((ConstraintLayout) rootView, cameraButton, imageButton,
          locationButton, reportLostButton);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
