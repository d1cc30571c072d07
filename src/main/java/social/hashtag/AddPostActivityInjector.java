/*
 * Static setters that assign injected dependencies to AddPostActivity fields. The field each body
 * writes decides what is set, not the method name or parameter name.
 */
package social.hashtag;

import app.core2.CoroutineDispatchers;
import app.service.VideoRepository;

import com.bralator.melmeno.social.ui.activity.AddPostActivity;

public final class AddPostActivityInjector {
    public static void injectEventTracker(AddPostActivity instance, CoroutineDispatchers eventTracker) {
        instance.presenter = eventTracker;
    }

    public static void injectPresenter(AddPostActivity instance, VideoRepository presenter) {
        instance.factory = presenter;
    }
}
