/*
 * Gives typed access to a video player view inside a ConstraintLayout root. It holds an ExoPlayer
 * PlayerView, play and mute toggles, a seek bar, a time-left text and a replay image, plus an
 * error panel with text and a button, a loading bar, a gradient view and a full-screen container.
 * It can also inflate its own layout: inflate creates R.layout.video_player_view, optionally adds
 * it to a parent, then hands it to bind. bind resolves 15 required children and returns them as
 * fields, or throws naming the first id that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.bralator.melmeno.R;

public final class VideoPlayerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout controllerContainer;

  @NonNull
  public final Button errorButton;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final FrameLayout fullScreenContainer;

  @NonNull
  public final View gradient;

  /**
   * A ContentLoadingProgressBar's show and hide calls can delay the visibility change rather than
   * applying it at once, so visibility set directly on this field behaves differently from those
   * calls.
   */
  @NonNull
  public final ContentLoadingProgressBar loadingView;

  /**
   * ToggleButton keeps its own checked state; the binding only exposes the widget and does not
   * read or set that state.
   */
  @NonNull
  public final ToggleButton muteButton;

  @NonNull
  public final FrameLayout muteContainer;

  @NonNull
  public final ToggleButton playButton;

  @NonNull
  public final FrameLayout playButtonContainer;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView replayButton;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView timeLeft;

  private VideoPlayerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout controllerContainer, @NonNull Button errorButton,
      @NonNull LinearLayout errorContainer, @NonNull TextView errorText,
      @NonNull FrameLayout fullScreenContainer, @NonNull View gradient,
      @NonNull ContentLoadingProgressBar loadingView, @NonNull ToggleButton muteButton,
      @NonNull FrameLayout muteContainer, @NonNull ToggleButton playButton,
      @NonNull FrameLayout playButtonContainer, @NonNull PlayerView playerView,
      @NonNull ImageView replayButton, @NonNull AppCompatSeekBar seekBar,
      @NonNull TextView timeLeft) {
    this.rootView = rootView;
    this.controllerContainer = controllerContainer;
    this.errorButton = errorButton;
    this.errorContainer = errorContainer;
    this.errorText = errorText;
    this.fullScreenContainer = fullScreenContainer;
    this.gradient = gradient;
    this.loadingView = loadingView;
    this.muteButton = muteButton;
    this.muteContainer = muteContainer;
    this.playButton = playButton;
    this.playButtonContainer = playButtonContainer;
    this.playerView = playerView;
    this.replayButton = replayButton;
    this.seekBar = seekBar;
    this.timeLeft = timeLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; with true, parent.addView is called
   * directly on it.
   */
  @NonNull
  public static VideoPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from the
    // parent's LayoutParams type without adding it; the add is then done by hand below.
    View root = inflater.inflate(R.layout.video_player_view, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind throws, the inflated view is already inside
      // parent when the exception propagates.
      parent.addView(root);
    }
    // Same path as for a root inflated elsewhere, so both entry points apply the same
    // required-child checks.
    return bind(root);
  }

  /**
   * rootView must be a video_player_view root; the 15 lookups run in field order, which decides
   * which id is reported when several are missing.
   */
  @NonNull
  public static VideoPlayerViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.controllerContainer;
      ConstraintLayout controllerContainer = ViewBindings.findChildViewById(rootView, id);
      if (controllerContainer == null) {
        break missingId;
      }

      id = R.id.errorButton;
      Button errorButton = ViewBindings.findChildViewById(rootView, id);
      if (errorButton == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.fullScreenContainer;
      FrameLayout fullScreenContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenContainer == null) {
        break missingId;
      }

      id = R.id.gradient;
      // Typed as plain View, so any view class under R.id.gradient passes; every other lookup here
      // casts to a narrower class.
      View gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ContentLoadingProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.muteButton;
      ToggleButton muteButton = ViewBindings.findChildViewById(rootView, id);
      if (muteButton == null) {
        break missingId;
      }

      id = R.id.muteContainer;
      FrameLayout muteContainer = ViewBindings.findChildViewById(rootView, id);
      if (muteContainer == null) {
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
      // The assignment casts to ExoPlayer's PlayerView, so a view of another class under this id
      // throws ClassCastException instead of the missing-view message.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.replayButton;
      ImageView replayButton = ViewBindings.findChildViewById(rootView, id);
      if (replayButton == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // Last lookup; reaching the return means all 15 children exist with their declared types.
      id = R.id.timeLeft;
      TextView timeLeft = ViewBindings.findChildViewById(rootView, id);
      if (timeLeft == null) {
        break missingId;
      }

      // The root cast comes after every child lookup, so a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new VideoPlayerViewBinding((ConstraintLayout) rootView, controllerContainer,
          errorButton, errorContainer, errorText, fullScreenContainer, gradient, loadingView,
          muteButton, muteContainer, playButton, playButtonContainer, playerView, replayButton,
          seekBar, timeLeft);
    }
    // Example: if only the seek bar is missing, the first 13 lookups pass, the break leaves id
    // equal to R.id.seekBar, and the message ends with id/seekBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
