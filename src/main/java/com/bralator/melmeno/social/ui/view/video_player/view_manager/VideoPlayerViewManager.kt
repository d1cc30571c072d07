/*
 * Turns player state events and UI interaction events from an EventBus into UI commands, posted
 * back on the same bus as VideoPlayerViewManagerEvent; it also drives the VideoPlayer on user
 * actions and logs analytics. Two anonymous subscribers receive VideoPlayerStateChangeEvent and
 * VideoPlayerInterfaceChangeEvent on the main thread. They are registered in onResume and
 * unregistered in onPause, so no events are handled while the lifecycle is paused. State events
 * set playerState and videoId, and the one-second ticker, the delayed interface hide and the
 * analytics calls all read those two fields. While the video plays and no seek is in progress, the
 * ticker pushes time-left and progress to the UI and feeds milestone tracking.
 */
package com.bralator.melmeno.social.ui.view.video_player.view_manager

import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import analytics.AnalyticsRepository
import app.core.TimeFormatter
import app.player.FullscreenMode
import app.player.PlaybackState
import app.player.VideoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.bralator.melmeno.util.video.FullscreenEvent
import com.bralator.melmeno.util.video.VideoPlayerStateChangeEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import player.PlayerCommand
import player.PlayerUiEvent
import java.lang.ref.WeakReference

/**
 * Must be added as an observer of a Lifecycle, because without onResume neither subscriber is ever
 * registered.
 */
class VideoPlayerViewManager(
  private val eventBus: EventBus,
  private val videoPlayer: VideoPlayer,
  private val analyticsRepository: AnalyticsRepository
) : LifecycleObserver {
  /**
   * Handler() with no argument binds to the calling thread's Looper, so the manager must be built
   * on a thread that has one; the delayed hide runs there.
   */
  private val handler = Handler()
  /**
   * Set from each state event before its handler runs; the ticker and the delayed hide act only
   * when it is PLAYING.
   */
  private var playerState: PlaybackState? = PlaybackState.DEFAULT
  /**
   * Starts as shown; flipped by toggleInterface and cleared by the delayed hide, and
   * scheduleHideInterface checks it.
   */
  private var interfaceVisible = true
  /**
   * True from SEEKING_START until SEEKING_STOP; while set, progress ticks and auto-hide are
   * skipped so they do not fight the user's drag.
   */
  private var seeking = false
  private var fullscreenPlayerViewRef: WeakReference<PlayerView>? = null
  /**
   * Copied from the latest state event; until one arrives, trackEvent logs nothing and posted
   * commands carry a null id.
   */
  private var videoId: String? = null
  /**
   * One flag per milestone, so each is logged at most once until resetProgressFlags runs on finish
   * or stop.
   */
  private var progress25Reported = false
  private var progress50Reported = false
  private var progress75Reported = false
  private var progress90Reported = false

  private fun trackEvent(action: String) {
    videoId?.let {
      analyticsRepository.logVideoAction(
        videoId = videoId ?: "null_id",
        actionType = "VIDEO",
        actionName = action
      )
    }
  }

  /**
   * Kept as a separate object so onPause and onResume control registration; MAIN delivery runs the
   * handler on the main thread.
   */
  private val stateEventSubscriber = object {
    @Subscribe(
      sticky = false,
      threadMode = ThreadMode.MAIN
    )
    // Stores the id first so every command posted by handleStateChange carries it.
    fun onEvent(event: VideoPlayerStateChangeEvent) {
      videoId = event.videoId
      handleStateChange(event)
    }
  }

  private val interfaceEventSubscriber = object {
    @Subscribe(
      sticky = false,
      threadMode = ThreadMode.MAIN,
    )
    fun onEvent(event: VideoPlayerInterfaceChangeEvent) {
      handleInterfaceChange(event)
    }
  }

  private var timerTicker: ReceiveChannel<Unit>? = null

  /**
   * Starts ticking at construction; onResume starts it again, and startTimer cancels the earlier
   * ticker first.
   */
  init {
    startTimer()
  }

  private fun toggleMute() {
    if (videoPlayer.isPrepared()) {
      videoPlayer.reset()
      trackEvent("UNMUTED")
    } else {
      videoPlayer.resume()
      trackEvent("MUTED")
    }
  }

  private fun togglePlayPause() {
    if (videoPlayer.isPlaying()) {
      videoPlayer.pause()
      trackEvent("PAUSED")
    } else {
      videoPlayer.prepare()
      trackEvent("STARTED")
    }
  }

  /**
   * position is in milliseconds; callers convert from slider seconds.
   */
  private fun seekTo(position: Int) {
    videoPlayer.seekTo(position.toLong())
  }

  /**
   * Puts the controls back to the start state (time left equal to the full duration, progress 0)
   * and restarts the ticker that handleFinished stopped.
   */
  private fun replay() {
    eventBus.post(
      VideoPlayerViewManagerEvent(
        actionType = PlayerCommand.HIDE_REPLAY_BUTTON,
        videoId = videoId
      )
    )
    eventBus.post(
      VideoPlayerViewManagerEvent(
        actionType = PlayerCommand.HIDE_INTERFACE,
        videoId = videoId
      )
    )

    eventBus.post(
      VideoPlayerViewManagerEvent(
        actionType = PlayerCommand.UPDATE_TIME_LEFT,
        videoId = videoId,
        value = videoPlayer.getDuration()
      )
    )

    eventBus.post(
      VideoPlayerViewManagerEvent(
        actionType = PlayerCommand.UPDATE_PROGRESS,
        videoId = videoId,
        value =  0
      )
    )

    startTimer()

    videoPlayer.release()
  }

  // Hides the controls after 3 seconds if playback is still running and the user is not seeking.
  private fun scheduleHideInterface() {
    if (interfaceVisible && playerState == PlaybackState.PLAYING && !seeking) {
      handler.postDelayed({
        // Checked again inside the callback because state can change during the 3000 ms; a pause
        // or a seek start in that window keeps the controls shown.
        if (playerState == PlaybackState.PLAYING && !seeking) {
          eventBus.post(
            VideoPlayerViewManagerEvent(
              actionType = PlayerCommand.HIDE_INTERFACE,
              videoId = videoId
            )
          )
          interfaceVisible = false
        }
      }, 3000)
    }
  }

  private fun cancelTimer() {
    // Cancelling the channel ends the for loop in startTimer's coroutine.
    timerTicker?.cancel()
  }

  // Ticks every second and pushes the current playback position to the UI while playing.
  private fun startTimer() {
    cancelTimer()
    // Emits at once, then every 1000 ms.
    timerTicker = ticker(1000, 0, Dispatchers.Main)
    timerTicker?.let {
      CoroutineScope(Dispatchers.Default).launch {
        for (event in it) {
          // Reads state on every tick, so pausing or seeking stops updates without stopping the
          // ticker.
          if (playerState == PlaybackState.PLAYING && !seeking) {
            // The loop runs on Default, so updateProgress is moved back to Main to post events and
            // read the player.
            CoroutineScope(Dispatchers.Main).launch {
              updateProgress(videoPlayer.getCurrentPosition().toInt())
            }
          }
        }
      }
    }
  }

  private fun handleFullscreenOpen(event: VideoPlayerInterfaceChangeEvent) {
    // Does nothing without a view reference; FULLSCREEN_ON and the analytics event also need a
    // video.
    event.currentPlayingViewRef?.let { playerViewRef ->
      fullscreenPlayerViewRef = playerViewRef
      event.video?.let { video ->
        eventBus.post(
          FullscreenEvent(
            FullscreenMode.FULLSCREEN_ON,
            playerViewRef,
            video
          )
        )
        trackEvent("FULLSCREEN")
      }
    }
  }

  private fun handleFullscreenClosed(event: VideoPlayerInterfaceChangeEvent) {
    // Hands the event's view reference back to the UI; does nothing if there is none.
    event.currentPlayingViewRef?.let { playerViewRef ->
      eventBus.post(
        VideoPlayerViewManagerEvent(
          actionType = PlayerCommand.BACK_FROM_FULLSCREEN,
          videoId = videoId,
          value = null,
          playerViewRef = playerViewRef
        )
      )
    }
  }

  private fun cancelPendingHide() {
    // A null token removes every pending callback on this handler, including any scheduled hide.
    handler.removeCallbacksAndMessages(null)
  }

  /**
   * position is in milliseconds. Example: a duration of 90000 and a position of 30000 give 60 to
   * formatElapsed and a progress of 30.
   */
  private fun updateProgress(position: Int) {
    trackProgressMilestones(position)
    val timeLeft = (videoPlayer.getDuration() - position) / 1000
    val timeLeftAsString = TimeFormatter.INSTANCE.formatElapsed(timeLeft)
    eventBus.post(
      VideoPlayerViewManagerEvent(
        actionType = PlayerCommand.UPDATE_TIME_LEFT,
        videoId = videoId,
        value = timeLeftAsString
      )
    )
    val progressInSeconds = position / 1000
    eventBus.post(
      VideoPlayerViewManagerEvent(
        actionType = PlayerCommand.UPDATE_PROGRESS,
        videoId = videoId,
        value = progressInSeconds
      )
    )
  }

  private fun resetProgressFlags() {
    progress25Reported = false
    progress50Reported = false
    progress75Reported = false
    progress90Reported = false
  }

  // Reports each progress milestone at most once per playback.
  private fun trackProgressMilestones(position: Int) {
    // Integer percentage of the duration: 30000 of 120000 ms gives 25, which fires PROGRESS_25. A
    // jump from 20% to 60% fires only PROGRESS_50, because each check has an upper bound; 90 has
    // none.
    val progressPercentage = ((position * 100L) / videoPlayer.getDuration().toInt()).toFloat()
    if (progressPercentage >= 25 && progressPercentage < 50
      && !progress25Reported
    ) {
      progress25Reported = true
      trackEvent("PROGRESS_25")
    }

    if (progressPercentage >= 50 && progressPercentage < 75
      && !progress50Reported
    ) {
      progress50Reported = true
      trackEvent("PROGRESS_50")
    }

    if (progressPercentage >= 75 && progressPercentage < 90
      && !progress75Reported
    ) {
      progress75Reported = true
      trackEvent("PROGRESS_75")
    }

    if (progressPercentage >= 90 && !progress90Reported
    ) {
      progress90Reported = true
      trackEvent("PROGRESS_90")
    }
  }

  /**
   * Reached only after playerState is set to PLAYING, which scheduleHideInterface requires.
   */
  private fun handlePlaying() {
    eventBus.post(
      VideoPlayerViewManagerEvent(
        actionType = PlayerCommand.HIDE_LOADING_VIEW,
        videoId = videoId
      )
    )
    eventBus.post(
      VideoPlayerViewManagerEvent(
        actionType = PlayerCommand.HIDE_REPLAY_BUTTON,
        videoId = videoId
      )
    )
    eventBus.post(
      VideoPlayerViewManagerEvent(
        actionType = PlayerCommand.SHOW_PLAY,
        videoId = videoId
      )
    )

    scheduleHideInterface()
  }

  private fun handlePaused() {
    eventBus.post(
      VideoPlayerViewManagerEvent(
        actionType = PlayerCommand.HIDE_LOADING_VIEW,
        videoId = videoId
      )
    )
    eventBus.post(
      VideoPlayerViewManagerEvent(
        actionType = PlayerCommand.HIDE_REPLAY_BUTTON,
        videoId = videoId
      )
    )
    eventBus.post(
      VideoPlayerViewManagerEvent(
        actionType = PlayerCommand.SHOW_PAUSE,
        videoId = videoId
      )
    )
  }

  private fun handleFinished() {
    // Resets milestones so a replay reports them again; the timer stays stopped until replay
    // restarts it.
    resetProgressFlags()
    cancelTimer()
    trackEvent("FINISHED")
    eventBus.post(
      VideoPlayerViewManagerEvent(
        actionType = PlayerCommand.SHOW_PLAY,
        videoId = videoId
      )
    )
    eventBus.post(
      VideoPlayerViewManagerEvent(
        actionType = PlayerCommand.HIDE_INTERFACE,
        videoId = videoId
      )
    )
    eventBus.post(
      VideoPlayerViewManagerEvent(
        actionType = PlayerCommand.UPDATE_TIME_LEFT,
        videoId = videoId,
        value = videoPlayer.getDuration()
      )
    )

    eventBus.post(
      VideoPlayerViewManagerEvent(
        actionType = PlayerCommand.UPDATE_PROGRESS,
        videoId = videoId,
        value = 0
      )
    )

    eventBus.post(
      VideoPlayerViewManagerEvent(
        actionType = PlayerCommand.SHOW_REPLAY_BUTTON,
        videoId = videoId
      )
    )
  }

  private fun handleError() {
    eventBus.post(
      VideoPlayerViewManagerEvent(
        actionType = PlayerCommand.HIDE_LOADING_VIEW,
        videoId = videoId
      )
    )
    eventBus.post(
      VideoPlayerViewManagerEvent(
        actionType = PlayerCommand.HIDE_INTERFACE,
        videoId = videoId
      )
    )
    eventBus.post(
      VideoPlayerViewManagerEvent(
        actionType = PlayerCommand.SHOW_ERROR,
        videoId = videoId
      )
    )
  }

  private fun retryAfterError() {
    // Only posts commands; this method makes no call on the player.
    eventBus.post(
      VideoPlayerViewManagerEvent(
        actionType = PlayerCommand.HIDE_ERROR,
        videoId = videoId
      )
    )
    eventBus.post(
      VideoPlayerViewManagerEvent(
        actionType = PlayerCommand.RELOAD,
        videoId = videoId,
        value = null,
      )
    )
  }

  /**
   * Uses the id from the event; it equals the field, because the subscriber sets the field first.
   */
  private fun handleStopped(videoId: String?) {
    cancelTimer()
    resetProgressFlags()
    trackEvent("STOPPED")
    eventBus.post(
      VideoPlayerViewManagerEvent(
        actionType = PlayerCommand.CLOSE_PLAYER,
        videoId = videoId
      )
    )
  }

  private fun handleStateChange(event: VideoPlayerStateChangeEvent) {
    // Assigned before dispatch so the handlers and the ticker see the new state; DEFAULT and
    // unlisted states change nothing else.
    playerState = event.status
    when (event.status) {
      PlaybackState.DEFAULT -> handleDefault()
      PlaybackState.BUFFERING -> {
        eventBus.post(
          VideoPlayerViewManagerEvent(
            actionType = PlayerCommand.SHOW_LOADING_VIEW,
            videoId = videoId
          )
        )
      }

      PlaybackState.PLAYING -> handlePlaying()
      PlaybackState.PAUSED -> handlePaused()
      PlaybackState.ENDED -> handleFinished()
      PlaybackState.ERROR -> handleError()
      PlaybackState.STOPPED -> handleStopped(event.videoId)
      else -> {}
    }
  }

  private fun handleDefault() {}

  private fun handleInterfaceChange(event: VideoPlayerInterfaceChangeEvent) {
    when (event.interactionType) {
      PlayerUiEvent.MUTE_UNMUTE_BUTTON_CLICKED -> toggleMute()
      PlayerUiEvent.PLAY_PAUSE_BUTTON_CLICKED -> togglePlayPause()
      // Previews the dragged position without seeking. A seconds value such as 45 becomes 45000
      // ms; non-Int values are ignored.
      PlayerUiEvent.PROGRESS_CHANGE_BY_USER -> {
        (event.value as? Int)?.let { updateProgress(it * 1000) }
      }

      PlayerUiEvent.SEEKING_START -> startSeeking()
      PlayerUiEvent.SEEKING_STOP -> handleSeekStop(event = event)
      PlayerUiEvent.CONTAINER_CLICKED -> toggleInterface()
      // The controls have just finished animating in, so the 3-second auto-hide is armed.
      PlayerUiEvent.INTERFACE_ANIMATION_END -> scheduleHideInterface()
      PlayerUiEvent.REPLAY_CLICKED -> replay()
      PlayerUiEvent.FULLSCREEN_OPEN_CLICKED -> handleFullscreenOpen(event = event)
      PlayerUiEvent.FULLSCREEN_CLOSED_CLICKED -> handleFullscreenClosed(event = event)
      PlayerUiEvent.ERROR_REFRESH_CLICKED -> retryAfterError()
      else -> {}
    }
  }

  /**
   * Clears seeking so ticks resume, then seeks to the value in seconds times 1000.
   */
  private fun handleSeekStop(event: VideoPlayerInterfaceChangeEvent) {
    videoPlayer.prepare()
    seeking = false
    trackEvent("SEEK_END")

    (event.value as? Int)?.let { seekTo(it * 1000) }
  }

  /**
   * Pausing and setting the flag stop both progress ticks and auto-hide while the user drags.
   */
  private fun startSeeking() {
    videoPlayer.pause()
    seeking = true
  }

  private fun toggleInterface() {
    // Cancels any pending hide first so it cannot hide controls the user has just shown.
    cancelPendingHide()
    if (interfaceVisible) {
      eventBus.post(
        VideoPlayerViewManagerEvent(
          actionType = PlayerCommand.HIDE_INTERFACE,
          videoId = videoId,
        )
      )
    } else {
      eventBus.post(
        VideoPlayerViewManagerEvent(
          actionType = PlayerCommand.SHOW_INTERFACE,
          videoId = videoId,
        )
      )
    }
    interfaceVisible = !interfaceVisible
  }

  /**
   * Stops ticks and pending hides and detaches both subscribers; the subscribers are not sticky,
   * so events posted while paused are missed.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  fun onPause() {
    cancelTimer()
    cancelPendingHide()
    eventBus.unregister(this.interfaceEventSubscriber)
    eventBus.unregister(this.stateEventSubscriber)
  }

  /**
   * Mirrors onPause. EventBus throws if an object is registered twice, so onResume and onPause
   * calls must alternate.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  fun onResume() {
    startTimer()
    eventBus.register(this.interfaceEventSubscriber)
    eventBus.register(this.stateEventSubscriber)
  }
}
