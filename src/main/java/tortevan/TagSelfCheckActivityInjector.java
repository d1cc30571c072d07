/*
 * Field-injection helper that writes the given ViewModelProvider.Factory into the activity's
 * viewModelFactory field.
 */
package tortevan;

import androidx.lifecycle.ViewModelProvider;

import com.bralator.melmeno.tortevan.TagSelfCheckActivity;

public final class TagSelfCheckActivityInjector {
    public static void setViewModelFactory(TagSelfCheckActivity instance,
                                           ViewModelProvider.Factory factory) {
        instance.viewModelFactory = factory;
    }
}
