/*
 * Assigns the injected ViewModelProvider.Factory to a HashTagActivity's viewModelFactory field,
 * replacing any earlier value.
 */
package social.hashtag;

import androidx.lifecycle.ViewModelProvider;

import com.bralator.melmeno.social.ui.activity.HashTagActivity;

public final class HashTagActivityInjector {
    public static void injectViewModelFactory(HashTagActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
