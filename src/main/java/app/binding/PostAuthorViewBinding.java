/*
 * Binds R.layout.post_author_view, a ConstraintLayout root holding an ImageView, a nested
 * ConstraintLayout and a TextView. inflate creates the hierarchy against a required parent and
 * passes the root to bind. bind checks the three IDs in order and throws a NullPointerException
 * naming the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralator.melmeno.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PostAuthorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView postAuthorAvatarImageView;

  @NonNull
  public final ConstraintLayout postAuthorContainer;

  @NonNull
  public final TextView postAuthorNameTextView;

  private PostAuthorViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView postAuthorAvatarImageView,
      @NonNull ConstraintLayout postAuthorContainer, @NonNull TextView postAuthorNameTextView) {
    this.rootView = rootView;
    this.postAuthorAvatarImageView = postAuthorAvatarImageView;
    this.postAuthorContainer = postAuthorContainer;
    this.postAuthorNameTextView = postAuthorNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostAuthorViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflated with false and added by hand, so layout params come from the parent while
    // attachment follows the attachToParent flag.
    View root = inflater.inflate(R.layout.post_author_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostAuthorViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.postAuthorAvatarImageView;
      ImageView postAuthorAvatarImageView = ViewBindings.findChildViewById(rootView, R.id.postAuthorAvatarImageView);
      if (postAuthorAvatarImageView == null) {
        break missingId;
      }

      id = R.id.postAuthorContainer;
      // Found by its own ID and held in its own field, apart from rootView, which is what getRoot
      // returns.
      ConstraintLayout postAuthorContainer = ViewBindings.findChildViewById(rootView, R.id.postAuthorContainer);
      if (postAuthorContainer == null) {
        break missingId;
      }

      id = R.id.postAuthorNameTextView;
      TextView postAuthorNameTextView = ViewBindings.findChildViewById(rootView, R.id.postAuthorNameTextView);
      if (postAuthorNameTextView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws a ClassCastException
      // here, after all three lookups succeed.
      return new PostAuthorViewBinding((ConstraintLayout) rootView, postAuthorAvatarImageView,
          postAuthorContainer, postAuthorNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
