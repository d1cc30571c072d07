/*
 * Renders full playback controls for one video: play/pause, mute, seek bar, remaining time, error
 * and replay overlays, and a fullscreen toggle. They work over a VideoPlayer and an EventBus that
 * the caller supplies in bind. Each user action becomes a VideoPlayerInterfaceChangeEvent posted
 * on that bus. The player's VideoPlayerViewManagerEvent replies return through the inner
 * subscriber, filtered by video id, into handleEvent, which updates the widgets. Until bind stores
 * a bus, click handlers post nothing and no events arrive. showPending is an alternative to bind
 * that only shows the pending-processing message, and run() is the Action given to the fade
 * animator.
 */
package app.video;

import app.binding.VideoPlayerViewBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.bralator.melmeno.R;
import com.bralator.melmeno.social.dto.VideoDto;
import com.bralator.melmeno.social.dto.VideoProcessingStatus;
import com.bralator.melmeno.social.ui.view.video_player.view_manager.VideoPlayerInterfaceChangeEvent;
import com.bralator.melmeno.social.ui.view.video_player.view_manager.VideoPlayerViewManagerEvent;

import app.callback.Action;
import app.callback.FadeAnimator;
import app.callback.ViewBatchCallback;
import app.core.TimeFormatter;
import app.location2.DimensionUtils;
import app.player.VideoPlayer;
import player.PlayerUiEvent;

import com.google.android.exoplayer2.Player;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class VideoPlayerControlsView extends ConstraintLayout implements Action {

    private final VideoPlayerViewBinding binding;
    /**
     * Supplied by bind; while it is null, RELOAD and BACK_FROM_FULLSCREEN are ignored.
     */
    private VideoPlayer videoPlayer;
    private VideoDto video;
    private ViewBatchCallback controller;
    /**
     * Null until bind, so every post in this class is guarded and does nothing before then;
     * showPending never sets it.
     */
    private EventBus eventBus;
    /**
     * Set by both bind and showPending; it receives onVideoClosed and, for pending videos,
     * onRetry.
     */
    private VideoPlayerCallback callback;
    /**
     * One instance is kept so bind's register and unsubscribe's unregister match.
     */
    private final Object eventSubscriber;

    public VideoPlayerControlsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        VideoPlayerViewBinding binding = VideoPlayerViewBinding.inflate(LayoutInflater.from(context),this,true);
        this.binding = binding;

        // Listeners are attached at construction but read the bus only when clicked, so they use
        // whatever bind stored later.
        setupClickListeners();

        eventSubscriber = new EventSubscriber();
    }

    /**
     * This switch has no default, so an action type with no case here is silently ignored.
     */
    private final void handleEvent(VideoPlayerViewManagerEvent event) {
        switch (event.getActionType()) {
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
            case UPDATE_PROGRESS:
                // Only Integer values move the seek bar; the value shares the units of the max set
                // in bind.
                Integer progress = event.getValue() instanceof Integer ? (Integer) event.getValue() : null;
                if (progress != null) {
                    int value = progress;
                    binding.seekBar.setProgress(value);
                }
                break;
            case UPDATE_TIME_LEFT:
                String timeString = event.getValue() instanceof String ? (String) event.getValue() : null;
                if (timeString != null) {
                    String time = timeString;
                    binding.timeLeft.setText(time);
                }
                break;
            case RELOAD:
                // Reloads the bound video on the same player with the same bus.
                reloadVideo();
                break;
            case BACK_FROM_FULLSCREEN:
                VideoPlayer player = this.videoPlayer;
                if (player != null) {
                    Player surface = player.getSurface();
                    if (surface != null) {
                        // The old target comes from the event's weak reference and is null if that
                        // reference is absent or cleared; the player surface is then attached to
                        // this view's PlayerView.
                        PlayerView.switchTargetView(surface, event.getPlayerViewRef() != null ? (PlayerView) (event.getPlayerViewRef()).get() : null, binding.playerView);
                        // Undoes the INVISIBLE set by onFullscreenClicked.
                        binding.playerView.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case SHOW_ERROR:
                binding.errorContainer.setVisibility(View.VISIBLE);
                break;
            case HIDE_ERROR:
                binding.errorContainer.setVisibility(View.GONE);
                break;
            case HIDE_INTERFACE:
                ViewBatchCallback cb = controller;
                if (cb != null) {
                    cb.onStart();
                }
                break;
            case SHOW_INTERFACE:
                ViewBatchCallback controller = this.controller;
                if (controller != null) {
                    controller.onFinish();
                }
                break;
            case SHOW_REPLAY_BUTTON:
                binding.replayButton.setVisibility(View.VISIBLE);
                break;
            case HIDE_REPLAY_BUTTON:
                binding.replayButton.setVisibility(View.GONE);
                break;
            case CLOSE_PLAYER:
                VideoPlayerCallback cb2 = callback;
                if (cb2 != null) {
                    cb2.onVideoClosed(event.getVideoId());
                }

                break;
        }
    }

    /**
     * Called from bind rather than the constructor, so the animator exists only after binding; it
     * is given this view as its Action, whose run() posts INTERFACE_ANIMATION_END.
     */
    private final void setupControls() {
        ArrayList<View> targets = new ArrayList<View>();
        targets.add((View) binding.gradient);
        targets.add((View) binding.controllerContainer);
        targets.add((View) binding.fullScreenContainer);

        ViewBatchCallback cb = new FadeAnimator((Action) this);
        cb.onViewsChanged(targets);
        controller = cb;
    }

    /**
     * Needs the player, bus and video all set, which bind ensures; if any is null, the reload is
     * skipped.
     */
    private final void reloadVideo() {
        VideoPlayer player = videoPlayer;
        if (player != null) {
            EventBus bus = eventBus;
            if (bus != null) {
                VideoDto dto = video;
                if (dto != null) {
                    player.load(dto, bus, true);
                }
            }
        }
    }

    private final void setupClickListeners() {
        binding.playButton.setOnClickListener(view -> onPlayPauseClicked(this, view));
        binding.muteButton.setOnClickListener(view -> onMuteClicked(this, view));

        // Taps on the container that no child button consumes post CONTAINER_CLICKED.
        setOnClickListener(view -> onContainerClicked(this, view));
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user are posted; progress set from UPDATE_PROGRESS reports
                // fromUser false, so player updates are not sent back to the bus as seeks.
                if (fromUser) {
                    EventBus bus = eventBus;
                    if (bus != null) {
                        bus.post(new VideoPlayerInterfaceChangeEvent(
                                PlayerUiEvent.PROGRESS_CHANGE_BY_USER,
                                progress,
                                null,
                                null, 12, null));
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                EventBus bus = eventBus;
                if (bus != null) {
                    bus.post(new VideoPlayerInterfaceChangeEvent(PlayerUiEvent.SEEKING_START, null, null, null, 14, null));
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBar != null) {
                    EventBus bus = eventBus;
                    if (bus != null) {
                        // Sends the final position; for example, releasing at 42 on a bar with max
                        // 125 posts 42.
                        bus.post(new VideoPlayerInterfaceChangeEvent(
                                PlayerUiEvent.SEEKING_STOP,
                                seekBar.getProgress(),
                                null,
                                null, 12, null));
                    }
                }
            }
        });
        binding.errorButton.setOnClickListener(view -> onErrorRefreshClicked(this, view));
        binding.replayButton.setOnClickListener(view -> onReplayClicked(this, view));
        binding.fullScreenContainer.setOnClickListener(view -> onFullscreenClicked(this, view));
    }

    private static final void onPlayPauseClicked(VideoPlayerControlsView self, View view) {
        Intrinsics.checkNotNullParameter(self, "this$0");
        EventBus bus = self.eventBus;
        if (bus != null) {
            bus.post(new VideoPlayerInterfaceChangeEvent(
                    PlayerUiEvent.PLAY_PAUSE_BUTTON_CLICKED,
                    null,
                    null,
                    null, 14, null));
        }
    }

    private static final void onMuteClicked(VideoPlayerControlsView self, View view) {
        Intrinsics.checkNotNullParameter(self, "this$0");
        EventBus bus = self.eventBus;
        if (bus != null) {
            bus.post(new VideoPlayerInterfaceChangeEvent(
                    PlayerUiEvent.MUTE_UNMUTE_BUTTON_CLICKED,
                    null,
                    null,
                    null, 14, null));
        }
    }

    private static final void onContainerClicked(VideoPlayerControlsView self, View view) {
        Intrinsics.checkNotNullParameter(self, "this$0");
        EventBus bus = self.eventBus;
        if (bus != null) {
            bus.post(new VideoPlayerInterfaceChangeEvent(
                    PlayerUiEvent.CONTAINER_CLICKED,
                    null,
                    null,
                    null, 14, null));
        }
    }

    private static final void onErrorRefreshClicked(VideoPlayerControlsView self, View view) {
        Intrinsics.checkNotNullParameter(self, "this$0");
        VideoDto dto = self.video;
        if (dto != null) {
            // A video still processing is handed back to the owner through onRetry; any other
            // status asks the player side to refresh through the bus.
            if (dto.getStatus() == VideoProcessingStatus.PENDING) {
                VideoPlayerCallback cb = self.callback;
                if (cb != null) {
                    cb.onRetry();
                }
            } else {
                EventBus bus = self.eventBus;
                if (bus != null) {
                    bus.post(new VideoPlayerInterfaceChangeEvent(
                            PlayerUiEvent.ERROR_REFRESH_CLICKED,
                            null,
                            null,
                            null, 14, null));
                }
            }
        }
    }

    private static final void onReplayClicked(VideoPlayerControlsView self, View view) {
        Intrinsics.checkNotNullParameter(self, "this$0");
        EventBus bus = self.eventBus;
        if (bus != null) {
            bus.post(new VideoPlayerInterfaceChangeEvent(
                    PlayerUiEvent.REPLAY_CLICKED,
                    null,
                    null,
                    null, 14, null));
        }
    }

    /**
     * With a bound video, posts the open request with a weak reference to the player view, then
     * hides that view until BACK_FROM_FULLSCREEN.
     */
    private static final void onFullscreenClicked(VideoPlayerControlsView self, View view) {
        Intrinsics.checkNotNullParameter(self, "this$0");
        VideoDto dto = self.video;
        if (dto != null) {
            EventBus bus = self.eventBus;
            if (bus != null) {
                bus.post(new VideoPlayerInterfaceChangeEvent(
                        PlayerUiEvent.FULLSCREEN_OPEN_CLICKED, null,
                        new WeakReference(self.binding.playerView),
                        dto, 2, null));
            }
            self.binding.playerView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The subscriber is registered before load, so non-sticky events that loading posts on this
     * bus are not missed; the surface is attached only after load.
     */
    public final void bind(
            VideoDto videoDto,
            VideoPlayer videoPlayer,
            EventBus bus, VideoPlayerCallback callback) {
        Intrinsics.checkNotNullParameter(videoDto, "videoDto");
        Intrinsics.checkNotNullParameter(videoPlayer, "videoPlayer");
        Intrinsics.checkNotNullParameter(bus, "bus");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.eventBus = bus;
        this.videoPlayer = videoPlayer;
        this.video = videoDto;
        this.callback = callback;
        if (bus != null) {
            bus.register(eventSubscriber);
        }
        binding.timeLeft.setText(TimeFormatter.INSTANCE.formatElapsed((long)videoDto.getDuration()/(long)1000));
        // Max is duration / 1000 with integer division; for example, 125400 gives 125, the same
        // value passed to formatElapsed above.
        binding.seekBar.setMax(videoDto.getDuration() / 1000);
        setupControls();
        videoPlayer.load(videoDto, bus,true);
        // Sets 12 dp of horizontal padding, converted to pixels, and keeps the current top and
        // bottom padding.
        binding.seekBar.setPadding(DimensionUtils.dpToPx(12.0F), binding.seekBar.getPaddingTop(),
                DimensionUtils.dpToPx(12.0F), binding.seekBar.getPaddingBottom());

        binding.playerView.setPlayer(videoPlayer.getSurface());
    }

    /**
     * Stores the video and callback but not the bus or player, and registers no subscriber. Only
     * the error overlay with the pending text shows, and the error button can reach only onRetry,
     * and only while the status is PENDING.
     */
    public final void showPending(VideoDto videoDto,VideoPlayerCallback callback) {
        Intrinsics.checkNotNullParameter(videoDto, "videoDto");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
        this.video = videoDto;
        binding.errorContainer.setVisibility(View.VISIBLE);
        binding.loadingView.setVisibility(View.GONE);
        binding.controllerContainer.setVisibility(View.GONE);
        binding.fullScreenContainer.setVisibility(View.GONE);
        binding.errorText.setText(getContext().getString(R.string.VIDEO_PENDING_TEXT));
    }

    @Override
    public void run() {
        EventBus bus = this.eventBus;
        if (bus != null) {
            bus.post(new VideoPlayerInterfaceChangeEvent(
                    PlayerUiEvent.INTERFACE_ANIMATION_END,
                    null,
                    null,
                    null, 14, null));
        }
    }


    /**
     * Does nothing before bind, because no bus is stored yet.
     */
    public final void unsubscribe() {
        EventBus localEventBus = eventBus;
        if (localEventBus != null) {
            localEventBus.unregister(this.eventSubscriber);
        }
    }



    /** A named public class: EventBus calls subscribers by reflection, which an anonymous class does not allow. */
    public final class EventSubscriber {
            /**
             * MAIN_ORDERED queues delivery on the main thread, so widget updates in handleEvent
             * run on the UI thread.
             */
            @Subscribe(sticky = false, threadMode = ThreadMode.MAIN_ORDERED)
            public final void onEvent(VideoPlayerViewManagerEvent event) {
                Intrinsics.checkNotNullParameter(event, "event");
                VideoDto dto = VideoPlayerControlsView.this.video;
                // Events for other videos, and all events before a video is stored, are dropped.
                if (dto != null && Intrinsics.areEqual(dto.getId(), event.getVideoId())) {
                    VideoPlayerControlsView.this.handleEvent(event);
                }
            }
    }
}
