/*
 * Receives a closed video's id and retry requests from video views.
 */
package app.video;

public interface VideoPlayerCallback {
    public void onVideoClosed(String videoId);

    public void onRetry();
}
