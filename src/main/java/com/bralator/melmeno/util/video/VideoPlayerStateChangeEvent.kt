package com.bralator.melmeno.util.video

import androidx.annotation.Keep
import app.player.PlaybackState

/**
 * Event representing a change in video player's playback state.
 *
 * @property status The current playback state of the video player.
 * @property videoId The unique ID of the video associated with the state change.
 */
@Keep
data class VideoPlayerStateChangeEvent(
    val status: PlaybackState,
    val videoId: String
)
