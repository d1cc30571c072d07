/*
 * Wraps one ExoPlayer instance to play HLS streams for a VideoDto behind the VideoPlayer
 * interface. The class listens to its own player: state changes and errors are mapped to
 * PlaybackState values in updateState, which posts a VideoPlayerStateChangeEvent carrying the
 * current video's id to the EventBus given at load time. load records the video and bus and sets
 * the media source, prepare starts loading with playback requested, and stop or an error clears
 * the current video so later state changes post no events. Instances come only through the
 * companion, since the constructor is private.
 */
package app.player

import com.google.android.exoplayer2.MediaItem
import android.content.Context
import android.net.Uri
import app.core.LazyValue
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import org.greenrobot.eventbus.EventBus
import com.bralator.melmeno.social.dto.VideoDto
import com.bralator.melmeno.util.video.VideoPlayerStateChangeEvent

class VideoPlayer2 private constructor(
    context: Context
) : VideoPlayer, Player.Listener {
    companion object Factory : LazyValue<VideoPlayer2, Context>(::VideoPlayer2)

    /**
     * Last mapped state; it is recorded even when no event can be posted.
     */
    private var playerState: PlaybackState = PlaybackState.DEFAULT

    private var currentVideo: VideoDto? = null

    /**
     * Supplied by load and kept after stop; a later load with another bus replaces it.
     */
    private var eventBus: EventBus? = null

    private val player = SimpleExoPlayer.Builder(
        context
    ).build()

    /**
     * User agent is built from the app's package name; this factory is shared by every HLS source
     * created in load.
     */
    private val mediaDataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(context, Util.getUserAgent(context, context.packageName))

    init {
        // event/error listeners are added to exoPlayer here
        player.addListener(this)
    }

    /**
     * With no current video the state is still recorded but nothing is posted.
     */
    private fun updateState(newPlaybackState: PlaybackState) {
        playerState = newPlaybackState
        currentVideo?.let { currentVideo ->
            val event = VideoPlayerStateChangeEvent(newPlaybackState, currentVideo.id)
            eventBus?.post(event)
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        updateState(PlaybackState.ERROR)
        // Cleared after updateState so the ERROR event still carries the failed video's id.
        currentVideo = null
    }

    override fun onPlaybackStateChanged(state: Int) {
        super.onPlaybackStateChanged(state)
        when (state) {
            Player.STATE_BUFFERING -> updateState(PlaybackState.BUFFERING)
            // READY splits on playWhenReady: after pause() has set it false, a READY callback maps
            // to PAUSED; otherwise it maps to PLAYING.
            Player.STATE_READY -> updateState(if (player.playWhenReady) PlaybackState.PLAYING else PlaybackState.PAUSED)
            Player.STATE_ENDED -> updateState(PlaybackState.ENDED)
            Player.STATE_IDLE -> updateState(PlaybackState.DEFAULT)
        }
    }

    override fun load(video: VideoDto, eventBus: EventBus, playWhenReady: Boolean) {
        // A video with a null videoUrl is ignored, leaving the previous video, bus and media
        // source in place.
        video.videoUrl?.let { url ->
            this@VideoPlayer2.currentVideo = video
            this@VideoPlayer2.eventBus = eventBus
            val mediaSourceFactory = HlsMediaSource.Factory(mediaDataSourceFactory)
            player.setMediaSource(mediaSourceFactory.createMediaSource(MediaItem.fromUri(Uri.parse(url))))
            // Only sets the media source; loading begins once prepare() is called.
            player.playWhenReady = playWhenReady
        }
    }

    override fun setDataSource(videoId: String): Boolean {
        // True only when a video is current and its id equals videoId; false when there is no
        // current video.
        return currentVideo?.id?.let { id ->
            id == videoId
        } ?: false
    }

    override fun stop() {
        // The state is posted before the player stops and the video is cleared, so the STOPPED
        // event still names the video.
        updateState(PlaybackState.STOPPED)
        player.stop()

        currentVideo = null
    }

    override fun release() {
        player.seekTo(0)
        player.playWhenReady = true
    }

    override fun seekTo(pos: Long) {
        player.seekTo(pos)
    }

    override fun prepare() {
        // Overrides the playWhenReady passed to load, so playback starts as soon as the player is
        // ready.
        player.playWhenReady = true
        player.prepare()
    }

    override fun isPrepared(): Boolean {
        return player.volume == 0.0f
    }

    override fun reset() {
        player.volume = 1.0f
    }

    override fun getCurrentPosition(): Long {
        return player.currentPosition
    }

    /**
     * False while buffering even if playback is requested, since both conditions must hold.
     */
    override fun isPlaying(): Boolean =
        player.playWhenReady && player.playbackState == Player.STATE_READY

    override fun pause() {
        player.playWhenReady = false
    }

    override fun resume() {
        player.volume = 0.0f
    }

    override fun getSurface(): SimpleExoPlayer {
        return player
    }

    /**
     * Comes straight from ExoPlayer, which reports an unset time while the duration is still
     * unknown.
     */
    override fun getDuration(): Long {
        return player.duration
    }
}
