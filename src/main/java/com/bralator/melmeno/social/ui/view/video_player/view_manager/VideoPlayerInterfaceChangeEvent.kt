package com.bralator.melmeno.social.ui.view.video_player.view_manager

import androidx.annotation.Keep
import com.bralator.melmeno.social.dto.VideoDto
import com.google.android.exoplayer2.ui.PlayerView
import kotlin.jvm.internal.DefaultConstructorMarker
import player.PlayerUiEvent
import java.lang.ref.WeakReference

/**
 * A user action on a video player's controls (play/pause, mute, seek, fullscreen...), posted on
 * the event bus for VideoPlayerViewManager. value carries the seek position in seconds; the
 * fullscreen actions carry the player view and the video.
 */
@Keep
class VideoPlayerInterfaceChangeEvent(
    val interactionType: PlayerUiEvent,
    val value: Any?,
    val currentPlayingViewRef: WeakReference<PlayerView>?,
    val video: VideoDto?
) {
    constructor(interactionType: PlayerUiEvent) : this(interactionType, null, null, null)

    constructor(interactionType: PlayerUiEvent, value: Any?) : this(interactionType, value, null, null)

    constructor(interactionType: PlayerUiEvent, value: Any?, currentPlayingViewRef: WeakReference<PlayerView>?) :
        this(interactionType, value, currentPlayingViewRef, null)

    /** The Java callers' form: the mask names the arguments left out, which are passed as null. */
    constructor(
        interactionType: PlayerUiEvent,
        value: Any?,
        currentPlayingViewRef: WeakReference<PlayerView>?,
        video: VideoDto?,
        mask: Int,
        marker: DefaultConstructorMarker?
    ) : this(interactionType, value, currentPlayingViewRef, video)
}
