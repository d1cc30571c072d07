/*
 * Collects the fourteen child views of the full-screen player layout. They cover the PlayerView, a
 * controller container, play and mute toggles with their containers, a seek bar, the remaining
 * time, a replay image, a loading indicator, a gradient, a close container, and an error container
 * with its button. inflate inflates full_screen_player_view and passes the result to bind. bind
 * resolves each id in turn, builds the binding only if all fourteen are found, and otherwise
 * throws a NullPointerException naming the first missing id.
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

public final class FullScreenPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout closeFullScreenContainer;

  /**
   * A ConstraintLayout nested under the root, distinct from rootView and found by its own id.
   */
  @NonNull
  public final ConstraintLayout controllerContainer;

  @NonNull
  public final Button errorButton;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final View gradient;

  @NonNull
  public final ContentLoadingProgressBar loadingView;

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

  /**
   * Held as an ImageView, so the view under replayButton must be one; any unrelated class there
   * throws ClassCastException in bind.
   */
  @NonNull
  public final ImageView replayButton;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView timeLeft;

  private FullScreenPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout closeFullScreenContainer,
      @NonNull ConstraintLayout controllerContainer, @NonNull Button errorButton,
      @NonNull LinearLayout errorContainer, @NonNull View gradient,
      @NonNull ContentLoadingProgressBar loadingView, @NonNull ToggleButton muteButton,
      @NonNull FrameLayout muteContainer, @NonNull ToggleButton playButton,
      @NonNull FrameLayout playButtonContainer, @NonNull PlayerView playerView,
      @NonNull ImageView replayButton, @NonNull AppCompatSeekBar seekBar,
      @NonNull TextView timeLeft) {
    this.rootView = rootView;
    this.closeFullScreenContainer = closeFullScreenContainer;
    this.controllerContainer = controllerContainer;
    this.errorButton = errorButton;
    this.errorContainer = errorContainer;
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

  @NonNull
  public static FullScreenPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is full_screen_player_view, a name that differs from the class name.
    // Parent is given only for layout params, and the addView below needs it to be non-null when
    // attaching.
    View root = inflater.inflate(R.layout.full_screen_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // With fourteen lookups, the labeled block keeps one exit path: each null result breaks to the
    // shared throw below, and only full success reaches the return.
    missingId: {
      id = R.id.closeFullScreenContainer;
      FrameLayout closeFullScreenContainer = ViewBindings.findChildViewById(rootView, id);
      if (closeFullScreenContainer == null) {
        break missingId;
      }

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

      // Ids such as gradient, loadingView, playButton and playerView also appear in the comment
      // player layout. Each lookup searches only under this root, so the two layouts do not
      // interfere.
      id = R.id.gradient;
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

      id = R.id.timeLeft;
      TextView timeLeft = ViewBindings.findChildViewById(rootView, id);
      if (timeLeft == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters exactly. Two ToggleButtons and
      // three FrameLayouts share types, so a swap would compile but bind the wrong views.
      return new FullScreenPlayerBinding((ConstraintLayout) rootView, closeFullScreenContainer,
          controllerContainer, errorButton, errorContainer, gradient, loadingView, muteButton,
          muteContainer, playButton, playButtonContainer, playerView, replayButton, seekBar,
          timeLeft);
    }
    // id still holds the failing lookup's value, because nothing reassigns it after the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
