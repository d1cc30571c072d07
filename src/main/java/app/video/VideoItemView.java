/*
 * Shows one video inside a list item, with a play/pause toggle, a remaining-time label, a loading
 * view and a replay overlay, and drives playback through a VideoPlayer2 taken from its factory.
 * User taps are posted on the EventBus as VideoPlayerInterfaceChangeEvent. The player's
 * VideoPlayerViewManagerEvent replies come back through the inner subscriber, which passes only
 * those for the bound video to handleEvent. bind must run before any event is handled, because it
 * stores the video and registers the subscriber; unsubscribe removes that registration. Opening
 * fullscreen hands the player to another PlayerView through a weak reference, and
 * BACK_FROM_FULLSCREEN takes it back.
 */
package app.video;

import app.binding.CommentPlayerViewBinding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.bralator.melmeno.social.dto.VideoDto;
import com.bralator.melmeno.social.ui.view.video_player.view_manager.VideoPlayerInterfaceChangeEvent;
import com.bralator.melmeno.social.ui.view.video_player.view_manager.VideoPlayerViewManagerEvent;

import app.callback.FadeAnimator;
import app.callback.ViewBatchCallback;
import app.core.TimeFormatter;
import app.player.VideoPlayer2;
import player.PlayerUiEvent;

import kotlin.NoWhenBranchMatchedException;

import com.google.android.exoplayer2.SimpleExoPlayer;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@SuppressLint("ViewConstructor")
public final class VideoItemView extends ConstraintLayout {

    private final CommentPlayerViewBinding binding;
    private final VideoPlayer2 videoPlayer;
    /**
     * Null until bind; while null, fullscreen taps do nothing and the subscriber drops every
     * event.
     */
    private VideoDto video;
    /**
     * Animator over the gradient, play button container and time label; each setupControls call
     * replaces it.
     */
    private ViewBatchCallback controller;
    private VideoPlayerCallback callback;
    private final EventBus eventBus;
    /**
     * One instance is kept so the register in bind and the unregister in unsubscribe refer to the
     * same subscriber.
     */
    private final Object eventSubscriber;

    public VideoItemView(Context context, AttributeSet attrs, EventBus eventBus) {
        super(context, attrs);
        this.eventBus = eventBus;
        // Inflation comes first because setupControls and the click listeners read views from the
        // binding.
        CommentPlayerViewBinding dvb = CommentPlayerViewBinding.inflate(LayoutInflater.from(context),this,true);
        binding = dvb;

        setupControls();
        setupClickListeners();

        // The player is obtained here, but nothing is loaded on it until bind.
        videoPlayer = VideoPlayer2.Factory.get(context);

        eventSubscriber = new EventSubscriber();
    }

    /**
     * Maps each action of a player event to a widget change; UPDATE_PROGRESS, HIDE_ERROR and
     * SHOW_ERROR leave this view unchanged.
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
                break;
            case UPDATE_TIME_LEFT:
                // The event value is untyped; anything other than a String leaves the label as it
                // was.
                String time = event.getValue() instanceof String ? (String) event.getValue() : null;
                if (time != null) {
                    binding.timeLeft.setText(time);
                }
                break;
            case CLOSE_PLAYER:
                VideoPlayerCallback cb2 = callback;
                if (cb2 != null) {
                    cb2.onVideoClosed(event.getVideoId());
                }

                break;
            case RELOAD:
                resetState();
                break;
            case HIDE_ERROR:
                break;
            case BACK_FROM_FULLSCREEN:
                SimpleExoPlayer player = videoPlayer.getSurface();
                Reference ref = event.getPlayerViewRef();
                // The old target is read from the event's weak reference and is null if there is
                // none or it was cleared; the player is then attached to this item's PlayerView.
                PlayerView.switchTargetView(player, ref != null ? (PlayerView) ref.get() : null, binding.playerView);
                // Undoes the INVISIBLE set when fullscreen was opened.
                binding.playerView.setVisibility(View.VISIBLE);
                break;
            case HIDE_INTERFACE:
                // HIDE_INTERFACE calls the animator's onStart and SHOW_INTERFACE calls its
                // onFinish; both are skipped while no animator is assigned.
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
                binding.replayContainer.setVisibility(View.VISIBLE);
                break;
            case HIDE_REPLAY_BUTTON:
                binding.replayContainer.setVisibility(View.GONE);
                break;
            case SHOW_ERROR:
                    break;
            default:
                // Reached only by an action type with no case above, so a newly added type must
                // get a case here or it will throw.
                throw new NoWhenBranchMatchedException();
        }
    }

    private void resetState() {

    }

    /**
     * The animator is built without an Action, unlike in the controls view, and is given the three
     * views it animates as a group.
     */
    private final void setupControls() {
        ArrayList<View> targets = new ArrayList<View>();
        targets.add((View) binding.gradient);
        targets.add((View) binding.playButtonContainer);
        targets.add((View) binding.timeLeft);
        ViewBatchCallback cb = new FadeAnimator();

        cb.onViewsChanged(targets);
        controller = cb;
    }

    private final void setupClickListeners() {
        // A tap anywhere on the item asks for fullscreen.
        setOnClickListener(view -> onFullscreenButtonClicked(this, view));
        binding.replayContainer.setOnClickListener(view -> onReplayClicked(this, view));
    }

    private static final void onFullscreenButtonClicked(VideoItemView self, View view) {
        Intrinsics.checkNotNullParameter(self, "this$0");
        // Fullscreen is refused while the replay overlay is visible, and before a video is bound.
        if (self.binding.replayContainer.getVisibility() == View.GONE) {
            VideoDto dto = self.video;
            if (dto != null) {
                // The weak reference lets the fullscreen side hand the player back without keeping
                // this view alive.
                self.eventBus.post(new VideoPlayerInterfaceChangeEvent(PlayerUiEvent.FULLSCREEN_OPEN_CLICKED, null, new WeakReference(self.binding.playerView), dto, 2, null));


                // Hidden while fullscreen; the BACK_FROM_FULLSCREEN case makes it visible again.
                self.binding.playerView.setVisibility(View.INVISIBLE);
            }
        }
    }

    private static final void onReplayClicked(VideoItemView self, View view) {
        Intrinsics.checkNotNullParameter(self, "this$0");
        // Posts without any bind check, because the bus is fixed at construction.
        self.eventBus.post(new VideoPlayerInterfaceChangeEvent(PlayerUiEvent.REPLAY_CLICKED, null, null, null, 14, null));

    }

    public final void bind(VideoDto videoDto, VideoPlayerCallback callback) {
        Intrinsics.checkNotNullParameter(videoDto, "videoDto");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.video = videoDto;
        this.callback = callback;
        EventBus eventBus = this.eventBus;
        eventBus.register(eventSubscriber);
        // The duration is divided by 1000 in long arithmetic and the remainder is dropped; for
        // example, 95500 becomes 95 before formatting.
        binding.timeLeft.setText(TimeFormatter.INSTANCE.formatElapsed((long) videoDto.getDuration() / (long) 1000));
        setupControls();
        // Loads the bound video first, then attaches the player's surface to the PlayerView.
        videoPlayer.load(videoDto, eventBus, true);
        binding.playerView.setPlayer(videoPlayer.getSurface());
    }

    /**
     * Removes the subscriber registered in bind; after this, no player events reach the view.
     */
    public final void unsubscribe() {
        this.eventBus.unregister(this.eventSubscriber);
    }


    /** A named public class: EventBus calls subscribers by reflection, which an anonymous class does not allow. */
    public final class EventSubscriber {
            /**
             * MAIN_ORDERED makes EventBus queue delivery on the main thread, so widget changes run
             * on the UI thread and never inside the poster's call.
             */
            @Subscribe(sticky = false, threadMode = ThreadMode.MAIN_ORDERED)
            public final void onEvent(VideoPlayerViewManagerEvent event) {
                Intrinsics.checkNotNullParameter(event, "event");
                VideoDto dto = VideoItemView.this.video;
                // Only events whose video id equals the bound video's id get through; before bind,
                // every event is ignored.
                if (dto != null && Intrinsics.areEqual(dto.getId(), event.getVideoId())) {
                    VideoItemView.this.handleEvent(event);
                }
            }
    }
}
