/*
 * Contract for a video player that exposes its ExoPlayer Player through getSurface, loads a
 * VideoDto with an EventBus and an autoPlay flag, and reports position and duration as longs.
 */
package app.player;

import com.bralator.melmeno.social.dto.VideoDto;

import org.greenrobot.eventbus.EventBus;

import com.google.android.exoplayer2.Player;

public interface VideoPlayer {
    long getCurrentPosition();

    long getDuration();

    Player getSurface();

    boolean isPlaying();

    boolean isPrepared();

    void load(VideoDto item, EventBus eventBus, boolean autoPlay);

    void pause();

    void prepare();

    void release();

    void reset();

    void resume();

    void seekTo(long position);

    boolean setDataSource(String dataSource);

    void stop();
}
