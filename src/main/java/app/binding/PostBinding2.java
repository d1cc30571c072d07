/*
 * Binds the post screen layout: a loading progress bar, a post container, a full screen container
 * with a FullScreenPlayerView, and a nested ToolbarBinding. The one-argument inflate() delegates
 * with no parent and no attach; the three-argument form inflates, attaches if asked, and then
 * calls bind(). bind() checks five IDs in order and throws naming the first missing one, and it
 * wraps the toolbar child by handing it to ToolbarBinding.bind().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.melmeno.R;
import com.bralator.melmeno.social.ui.view.video_player.view.FullScreenPlayerView;

public final class PostBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fullScreenContainer;

  @NonNull
  public final FullScreenPlayerView fullScreenPlayerView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final FrameLayout postContainer;

  /**
   * A nested binding rather than a view; its root is the child with ID postToolbarActionbar, and
   * its views are reached through this object.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private PostBinding2(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fullScreenContainer,
      @NonNull FullScreenPlayerView fullScreenPlayerView, @NonNull ProgressBar loadingView,
      @NonNull FrameLayout postContainer, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.fullScreenContainer = fullScreenContainer;
    this.fullScreenPlayerView = fullScreenPlayerView;
    this.loadingView = loadingView;
    this.postContainer = postContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent from which to derive layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_post, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fullScreenContainer;
      FrameLayout fullScreenContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenContainer == null) {
        break missingId;
      }

      id = R.id.fullScreenPlayerView;
      FullScreenPlayerView fullScreenPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenPlayerView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.postContainer;
      FrameLayout postContainer = ViewBindings.findChildViewById(rootView, id);
      if (postContainer == null) {
        break missingId;
      }

      id = R.id.postToolbarActionbar;
      // Found as a plain View because it is handed on untyped to ToolbarBinding.bind.
      View postToolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (postToolbarActionbar == null) {
        break missingId;
      }
      // Runs only after the toolbar root is found; anything ToolbarBinding.bind throws passes
      // straight out of this method.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(postToolbarActionbar);

      return new PostBinding2((ConstraintLayout) rootView, fullScreenContainer, fullScreenPlayerView,
          loadingView, postContainer, binding_toolbar);
    }
    // id names the first of the five IDs whose lookup returned null; for the toolbar it is
    // postToolbarActionbar, not the field name toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
