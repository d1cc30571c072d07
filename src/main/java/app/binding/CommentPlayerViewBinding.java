/*
 * Gathers the seven child views of the comment video player layout behind typed fields: the
 * ExoPlayer PlayerView, the play toggle and its container, a loading indicator, a gradient, a
 * replay container and the remaining-time text. inflate builds the layout and delegates to bind.
 * bind looks each view up by id and stops at the first one that is absent, throwing a
 * NullPointerException that carries that id's resource name. Otherwise it wraps the root as a
 * ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.bralator.melmeno.R;

public final class CommentPlayerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View gradient;

  @NonNull
  public final ContentLoadingProgressBar loadingView;

  @NonNull
  public final ToggleButton playButton;

  @NonNull
  public final FrameLayout playButtonContainer;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final FrameLayout replayContainer;

  @NonNull
  public final TextView timeLeft;

  private CommentPlayerViewBinding(@NonNull ConstraintLayout rootView, @NonNull View gradient,
      @NonNull ContentLoadingProgressBar loadingView, @NonNull ToggleButton playButton,
      @NonNull FrameLayout playButtonContainer, @NonNull PlayerView playerView,
      @NonNull FrameLayout replayContainer, @NonNull TextView timeLeft) {
    this.rootView = rootView;
    this.gradient = gradient;
    this.loadingView = loadingView;
    this.playButton = playButton;
    this.playButtonContainer = playButtonContainer;
    this.playerView = playerView;
    this.replayContainer = replayContainer;
    this.timeLeft = timeLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params, and attaching is a separate step below.
    // Calling with attachToParent true and a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.comment_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentPlayerViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Control leaves this block early only through a break, because full success returns from
    // inside it. The code after the block therefore runs only when a view is missing.
    missingId: {
      id = R.id.gradient;
      View gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // The target type comes from generic inference. If the view under this id is of another
      // class, this assignment throws ClassCastException rather than breaking out.
      ContentLoadingProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.playButton;
      ToggleButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.playButtonContainer;
      FrameLayout playButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (playButtonContainer == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.replayContainer;
      FrameLayout replayContainer = ViewBindings.findChildViewById(rootView, id);
      if (replayContainer == null) {
        break missingId;
      }

      id = R.id.timeLeft;
      TextView timeLeft = ViewBindings.findChildViewById(rootView, id);
      if (timeLeft == null) {
        break missingId;
      }

      return new CommentPlayerViewBinding((ConstraintLayout) rootView, gradient, loadingView,
          playButton, playButtonContainer, playerView, replayContainer, timeLeft);
    }
    // Only the last assigned id reaches this point, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
