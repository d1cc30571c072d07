/*
 * Holds a snapshot of a video player's UI: play state, time text, progress, loading view and
 * replay button.
 */
package com.bralator.melmeno.social.ui.view.video_player.view_manager

import androidx.annotation.Keep

@Keep
data class VideoPlayerViewState(
    val playing: Boolean,
    val currentTime: String,
    val currentProgress: Int,
    val showLoadingView: Boolean,
    val showReplayButton: Boolean
)
