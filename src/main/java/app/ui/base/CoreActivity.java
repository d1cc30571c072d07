package app.ui.base;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

/**
 * Root of the app's activities: the action bar a fragment sets up, the full-screen window of the
 * video player, and the host the video player's view manager follows (it gets this screen's
 * lifecycle events between attach and detach).
 */
public abstract class CoreActivity extends AppCompatActivity {
   private final VideoPlayerHost videoPlayerHost = new VideoPlayerHost(this.getLifecycle());

   public final VideoPlayerHost getVideoPlayerHost() {
      return this.videoPlayerHost;
   }

   /** Hides the status and navigation bars and keeps the screen on while a video fills it. */
   protected final void applyFullscreen(Window window) {
      window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
         | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
   }

   protected final void clearFullscreen(Window window) {
      window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
   }

   /** Drops the toolbar a fragment set as the action bar. */
   public final void clearActionBar() {
      this.setSupportActionBar(null);
   }

   public static final class VideoPlayerHost {
      private final Lifecycle lifecycle;

      VideoPlayerHost(Lifecycle lifecycle) {
         this.lifecycle = lifecycle;
      }

      public void attach(LifecycleObserver observer) {
         this.lifecycle.addObserver(observer);
      }

      public void detach(LifecycleObserver observer) {
         this.lifecycle.removeObserver(observer);
      }
   }
}
