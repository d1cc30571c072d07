/*
 * A fullscreen video screen that takes over an existing player's surface and talks to the rest of
 * the player through an EventBus in both directions. attachPlayer stores the bus, the video and
 * the player, subscribes to manager events, and moves the player's surface from the earlier
 * PlayerView into this one. Manager events, filtered by video id, drive the play toggle, the
 * loading and error views, progress, the time label and the fading of the controls. Every user
 * action, including button presses, container taps and seeking, is posted back as a
 * VideoPlayerInterfaceChangeEvent. Until attachPlayer runs, bus is null and all of those posts are
 * skipped.
 */
package com.bralator.melmeno.social.ui.view.video_player.view;

import app.binding.FullScreenPlayerBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleObserver;

import com.google.android.exoplayer2.ui.PlayerView;
import com.bralator.melmeno.social.dto.VideoDto;
import com.bralator.melmeno.social.ui.view.video_player.view_manager.VideoPlayerInterfaceChangeEvent;
import com.bralator.melmeno.social.ui.view.video_player.view_manager.VideoPlayerViewManagerEvent;
import com.bralator.melmeno.util.video.FullscreenEvent;

import app.core.TimeFormatter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.callback.Action;
import app.callback.ViewBatchCallback;
import app.callback.FadeAnimator;

import app.player.FullscreenMode;
import app.player.VideoPlayer;

import player.PlayerUiEvent;
import player.PlayerCommand;

public final class FullScreenPlayerView
        extends ConstraintLayout
        implements Action, LifecycleObserver {

    private final FullScreenPlayerBinding binding;
    /**
     * The same final instance is passed to every register, isRegistered and unregister call, so
     * they all refer to one subscription.
     */
    private final Object viewManagerSubscriber;

    /**
     * bus, videoDto and videoPlayer stay null until attachPlayer runs. Each reader copies the
     * field into a local variable and checks it before use.
     */
    private @Nullable EventBus bus;
    private @Nullable VideoDto videoDto;
    private @Nullable VideoPlayer videoPlayer;
    /**
     * Created in setupAutoHideViews, so interface show and hide commands are skipped until that
     * has run.
     */
    private @Nullable ViewBatchCallback interfaceListener;

    /**
     * Click listeners are set here, but each one posts only after attachPlayer has set bus.
     */
    public FullScreenPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = FullScreenPlayerBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
        );

        // The subscriber is a separate object, so building the view registers nothing.
        // Registration happens in attachPlayer and unregistration on the close click or when the
        // manager closes or leaves fullscreen. MAIN_ORDERED
        // queues delivery on the main thread, and because events are not sticky, anything posted
        // before attachPlayer is never seen.
        viewManagerSubscriber =
                new ViewManagerSubscriber();

        setupClickListeners();
    }

    /**
     * This must not run again before the subscriber has been unregistered, because
     * EventBus rejects registering the same subscriber twice.
     */
    public void attachPlayer(
            @NonNull VideoPlayer videoPlayer,
            @NonNull EventBus bus,
            @NonNull FullscreenEvent event
    ) {
        this.bus = bus;
        videoDto = event.getVideoDto();
        this.videoPlayer = videoPlayer;

        EventBus b = this.bus;
        if (b != null) {
            b.register(viewManagerSubscriber);
        }

        // The play toggle starts checked on attach, and later SHOW_PLAY and SHOW_PAUSE events set
        // it.
        binding.playButton.setChecked(true);
        setupAutoHideViews();

        // The duration is divided by 1000 for both the label and the seek bar's max, so seek
        // positions use that coarser unit. For a duration of 90500, both the label and the max get
        // 90, and the remainder is dropped.
        binding.timeLeft.setText(
                TimeFormatter.INSTANCE.formatElapsed(
                        (long) event.getVideoDto().getDuration() / 1000
                )
        );
        binding.seekBar.setMax(event.getVideoDto().getDuration() / 1000);

        // Moves the player's surface from the PlayerView held in the event's weak reference to
        // this view's playerView. If that reference has already been cleared, get() passes null as
        // the old view.
        PlayerView.switchTargetView(
                videoPlayer.getSurface(),
                event.getPlayerViewRef().get(),
                binding.playerView
        );
    }

    /**
     * Reached only through ViewManagerSubscriber, after the video id check, and each PlayerCommand
     * case updates one part of the screen.
     */
    private void handleManagerEvent(
            VideoPlayerViewManagerEvent event
    ) {
        PlayerCommand actionType = event.getActionType();

        switch (actionType) {
            case SHOW_PLAY:
                binding.playButton.setChecked(true);
                break;
            case SHOW_PAUSE:
                binding.playButton.setChecked(false);
                break;
            case SHOW_LOADING_VIEW:
                binding.loadingView.show();
                break;
            case HIDE_LOADING_VIEW:
                binding.loadingView.hide();
                break;
            // HIDE_INTERFACE calls onStart and SHOW_INTERFACE calls onFinish on the FadeAnimator
            // built in setupAutoHideViews.
            case HIDE_INTERFACE:
                if (interfaceListener != null) {
                    interfaceListener.onStart();
                }
                break;
            case SHOW_INTERFACE:
                if (interfaceListener != null) {
                    interfaceListener.onFinish();
                }
                break;
            case UPDATE_PROGRESS:
                // The value is untyped, so anything other than an Integer is ignored rather than
                // cast. The integer is applied on the same scale as the seek bar's max set in
                // attachPlayer.
                Object value1 = event.getValue();
                Integer progress =
                        (value1 instanceof Integer) ? (Integer) value1 : null;
                if (progress != null) {
                    binding.seekBar.setProgress(progress);
                }
                break;
            case UPDATE_TIME_LEFT:
                // A ready-made String is expected here, and any other value type leaves the label
                // unchanged.
                Object value = event.getValue();
                String timeLeft =
                        (value instanceof String) ? (String) value : null;
                if (timeLeft != null) {
                    binding.timeLeft.setText(timeLeft);
                }
                break;
            case SHOW_REPLAY_BUTTON:
                binding.replayButton.setVisibility(View.VISIBLE);
                break;
            case HIDE_REPLAY_BUTTON:
                binding.replayButton.setVisibility(View.GONE);
                break;
            case SHOW_ERROR:
                binding.errorContainer.setVisibility(View.VISIBLE);
                break;
            case HIDE_ERROR:
                binding.errorContainer.setVisibility(View.GONE);
                break;
            // RELOAD is handled locally by calling load on this view's own player with the stored
            // video and bus.
            case RELOAD:
                reloadVideo();
                break;
            // Closing and leaving fullscreen end this view's subscription.
            case CLOSE_PLAYER:
            case BACK_FROM_FULLSCREEN:
                EventBus b = bus;
                // The isRegistered check avoids a second unregister after the close click has
                // already removed the subscriber.
                if (b != null && b.isRegistered(viewManagerSubscriber)) {
                    b.unregister(viewManagerSubscriber);
                }
                break;
        }
    }

    /**
     * The gradient, the controller and the close button are handed to a FadeAnimator. This view is
     * passed in as the Action that FadeAnimator takes, and its run method posts
     * INTERFACE_ANIMATION_END.
     */
    private void setupAutoHideViews() {
        ArrayList<View> viewList = new ArrayList<>();
        viewList.add(binding.gradient);
        viewList.add(binding.controllerContainer);
        viewList.add(binding.closeFullScreenContainer);

        interfaceListener = new FadeAnimator(this);
        interfaceListener.onViewsChanged(viewList);
    }

    /**
     * Needs all three fields that attachPlayer sets, and does nothing at all if any one of them is
     * missing.
     */
    private void reloadVideo() {
        VideoPlayer player = videoPlayer;
        if (player == null) return;

        EventBus b = bus;
        if (b == null) return;

        VideoDto dto = videoDto;
        if (dto == null) return;

        player.load(dto, b, true);
    }

    private void setupClickListeners() {
        binding.closeFullScreenContainer
                .setOnClickListener(v -> {
                    // Before attachPlayer there is no video to hand back, so the click does
                    // nothing.
                    VideoDto dto = videoDto;
                    if (dto == null) {
                        return;
                    }

                    EventBus b = bus;
                    if (b != null) {
                        // FULLSCREEN_OFF mirrors the event that attachPlayer received. It carries
                        // a weak reference to this view's playerView together with the current
                        // video.
                        b.post(
                                new FullscreenEvent(
                                        FullscreenMode.FULLSCREEN_OFF,
                                        new WeakReference<>(
                                                binding.playerView
                                        ),
                                        dto
                                )
                        );
                    }

                    b = bus;
                    if (b != null) {
                        b.post(
                                new VideoPlayerInterfaceChangeEvent(
                                        PlayerUiEvent
                                                .FULLSCREEN_CLOSED_CLICKED,
                                        null,
                                        new WeakReference<>(
                                                binding.playerView
                                        )
                                )
                        );
                    }

                    // Unregistering happens after both posts, and it is what allows a later
                    // attachPlayer to register the same subscriber again.
                    b = bus;
                    if (b != null) {
                        b.unregister(
                                viewManagerSubscriber
                        );
                    }
                });

        binding.playButton
                .setOnClickListener(v -> {
                    EventBus b = bus;
                    if (b != null) {
                        b.post(
                                new VideoPlayerInterfaceChangeEvent(
                                        PlayerUiEvent
                                                .PLAY_PAUSE_BUTTON_CLICKED
                                )
                        );
                    }
                });

        binding.muteButton
                .setOnClickListener(v -> {
                    EventBus b = bus;
                    if (b != null) {
                        b.post(
                                new VideoPlayerInterfaceChangeEvent(
                                        PlayerUiEvent
                                                .MUTE_UNMUTE_BUTTON_CLICKED
                                )
                        );
                    }
                });

        // Taps that no clickable child handles reach this listener and are reported as
        // CONTAINER_CLICKED.
        setOnClickListener(v -> {
            EventBus b = bus;
            if (b != null) {
                b.post(
                        new VideoPlayerInterfaceChangeEvent(
                                PlayerUiEvent.CONTAINER_CLICKED
                        )
                );
            }
        });

        binding.seekBar.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {

                    // SEEKING_START and SEEKING_STOP bracket a drag, with a
                    // PROGRESS_CHANGE_BY_USER post for each move the user makes in between.
                    @Override
                    public void onStartTrackingTouch(
                            @Nullable SeekBar seekBar
                    ) {
                        EventBus b = bus;
                        if (b != null) {
                            b.post(
                                    new VideoPlayerInterfaceChangeEvent(
                                            PlayerUiEvent.SEEKING_START
                                    )
                            );
                        }
                    }

                    @Override
                    public void onProgressChanged(
                            @Nullable SeekBar seekBar,
                            int progress,
                            boolean fromUser
                    ) {
                        // Programmatic updates, such as UPDATE_PROGRESS setting the bar, are not
                        // posted back, so only the user's own drags produce
                        // PROGRESS_CHANGE_BY_USER.
                        if (!fromUser) {
                            return;
                        }

                        EventBus b = bus;
                        if (b != null) {
                            b.post(
                                    new VideoPlayerInterfaceChangeEvent(
                                            PlayerUiEvent
                                                    .PROGRESS_CHANGE_BY_USER,
                                            progress
                                    )
                            );
                        }
                    }

                    @Override
                    public void onStopTrackingTouch(
                            @Nullable SeekBar seekBar
                    ) {
                        // SEEKING_STOP carries the bar's final position, on the same scale as the
                        // max set in attachPlayer.
                        if (seekBar == null) {
                            return;
                        }

                        EventBus b = bus;
                        if (b != null) {
                            b.post(
                                    new VideoPlayerInterfaceChangeEvent(
                                            PlayerUiEvent.SEEKING_STOP,
                                            seekBar.getProgress()
                                    )
                            );
                        }
                    }
                }
        );

        binding.errorButton
                .setOnClickListener(v -> {
                    EventBus b = bus;
                    if (b != null) {
                        b.post(
                                new VideoPlayerInterfaceChangeEvent(
                                        PlayerUiEvent.ERROR_REFRESH_CLICKED
                                )
                        );
                    }
                });

        binding.replayButton
                .setOnClickListener(v -> {
                    EventBus b = bus;
                    if (b != null) {
                        b.post(
                                new VideoPlayerInterfaceChangeEvent(
                                        PlayerUiEvent.REPLAY_CLICKED
                                )
                        );
                    }
                });
    }

    /**
     * This view is the Action given to FadeAnimator, so each call to run is reported on the bus as
     * INTERFACE_ANIMATION_END.
     */
    @Override
    public void run() {
        EventBus b = bus;
        if (b != null) {
            b.post(new VideoPlayerInterfaceChangeEvent(
                    PlayerUiEvent.INTERFACE_ANIMATION_END));
        }
    }




    /** A named public class: EventBus calls subscribers by reflection, which an anonymous class does not allow. */
    public final class ViewManagerSubscriber {

                    @Subscribe(
                            threadMode = ThreadMode.MAIN_ORDERED,
                            sticky = false
                    )
                    public void onEvent(
                            VideoPlayerViewManagerEvent event
                    ) {
                        // Events for other videos arrive on the same bus, so each one is checked
                        // against videoDto's id. Objects.equals treats two null ids as equal, and
                        // while videoDto is still null, nothing is handled.
                        VideoDto dto = videoDto;
                        if (dto != null &&
                                Objects.equals(
                                        dto.getId(),
                                        event.getVideoId()
                                )) {
                            handleManagerEvent(event);
                        }
                    }
    }
}
