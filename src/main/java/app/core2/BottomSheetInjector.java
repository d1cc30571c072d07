/*
 * Static setters that each write one public field of a BaseBottomSheetFragment, one method for
 * each field that the fragment's getters guard. They assign without any null check, so passing
 * null leaves the matching getter throwing UninitializedPropertyAccessException later. A second
 * call simply overwrites the earlier value.
 */
package app.core2;

import analytics.AnalyticsTracker;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public final class BottomSheetInjector {
    public static void injectPicasso(BaseBottomSheetFragment baseBottomSheetFragment, com.squareup.picasso.Picasso picasso) {
        baseBottomSheetFragment.picasso = picasso;
    }

    public static void injectAnalyticsHelper(BaseBottomSheetFragment baseBottomSheetFragment, AnalyticsTracker analyticsTracker) {
        baseBottomSheetFragment.analyticsHelper = analyticsTracker;
    }

    public static void injectEventBus(BaseBottomSheetFragment baseBottomSheetFragment, org.greenrobot.eventbus.EventBus eventBus) {
        baseBottomSheetFragment.eventBus = eventBus;
    }

    public static void injectViewModelFactory(BaseBottomSheetFragment baseBottomSheetFragment, ViewModelProvider.Factory factory) {
        baseBottomSheetFragment.viewModelFactory = factory;
    }

    /**
     * The injector stored here is what supportFragmentInjector hands to child fragments.
     */
    public static void injectChildFragmentInjector(BaseBottomSheetFragment baseBottomSheetFragment, dagger.android.DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector) {
        baseBottomSheetFragment.childFragmentInjector = dispatchingFragmentInjector;
    }
}
