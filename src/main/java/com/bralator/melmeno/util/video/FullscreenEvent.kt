package com.bralator.melmeno.util.video

import androidx.annotation.Keep
import app.player.FullscreenMode
import com.google.android.exoplayer2.ui.PlayerView
import com.bralator.melmeno.social.dto.VideoDto
import java.lang.ref.WeakReference

/**
 * Event object used to communicate fullscreen status changes for video playback.
 *
 * Carries the current fullscreen mode, the player view reference, and the associated video data.
 *
 * @property fullscreenStatus Current mode of fullscreen playback.
 * @property playerViewRef A weak reference to the [PlayerView] instance currently displaying the video.
 * @property videoDto Data about the video being played.
 */
@Keep
data class FullscreenEvent(
    val fullscreenStatus: FullscreenMode,
    val playerViewRef: WeakReference<PlayerView>,
    val videoDto: VideoDto
)
