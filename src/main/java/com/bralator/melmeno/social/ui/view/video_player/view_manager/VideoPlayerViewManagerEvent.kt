/*
 * Immutable command posted by VideoPlayerViewManager: actionType selects the UI change, value
 * carries its payload, and videoId names the video.
 */
package com.bralator.melmeno.social.ui.view.video_player.view_manager

import androidx.annotation.Keep
import com.google.android.exoplayer2.ui.PlayerView
import player.PlayerCommand
import java.lang.ref.WeakReference

@Keep
data class VideoPlayerViewManagerEvent(
  val actionType: PlayerCommand,
  val videoId: String?,
  val value: Any? = null,
  val playerViewRef: WeakReference<PlayerView>? = null,
)
