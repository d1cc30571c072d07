/*
 * Gives typed access to the four required children of a video attachment view, whose root must be
 * a ConstraintLayout. The static bind is the only way to get an instance. It looks up each child
 * under the root and either returns a binding holding all four or throws a NullPointerException
 * naming the first id it could not find. getRoot returns the same root that was passed to bind.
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

public final class AddPostVideoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView durationTextView;

  @NonNull
  public final ImageView playImageView;

  @NonNull
  public final ImageView removeImageView;

  @NonNull
  public final ImageView thumbnailImageView;

  private AddPostVideoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView durationTextView, @NonNull ImageView playImageView,
      @NonNull ImageView removeImageView, @NonNull ImageView thumbnailImageView) {
    this.rootView = rootView;
    this.durationTextView = durationTextView;
    this.playImageView = playImageView;
    this.removeImageView = removeImageView;
    this.thumbnailImageView = thumbnailImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPostVideoViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    // The labelled block sends every failed lookup to one shared error path below, with id still
    // holding the id that failed; reaching the return means all four lookups succeeded.
    missingId: {
      id = R.id.addPostVideoDurationTextView;
      TextView durationTextView = ViewBindings.findChildViewById(rootView, id);
      if (durationTextView == null) {
        break missingId;
      }

      id = R.id.addPostVideoPlayImageView;
      ImageView playImageView = ViewBindings.findChildViewById(rootView, id);
      if (playImageView == null) {
        break missingId;
      }

      id = R.id.addPostVideoRemoveImageView;
      ImageView removeImageView = ViewBindings.findChildViewById(rootView, id);
      if (removeImageView == null) {
        break missingId;
      }

      id = R.id.addPostVideoThumbnailImageView;
      ImageView thumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImageView == null) {
        break missingId;
      }

      // The root cast runs only after every child was found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException instead of the missing-view message.
      return new AddPostVideoViewBinding((ConstraintLayout) rootView, durationTextView,
          playImageView, removeImageView, thumbnailImageView);
    }
    // Example: if the play image is absent, the break at the second lookup leaves id equal to
    // R.id.addPostVideoPlayImageView, so the message ends with id/addPostVideoPlayImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
