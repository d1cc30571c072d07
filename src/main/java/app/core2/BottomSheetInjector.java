package app.core2;

import analytics.AnalyticsTracker;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.h0_2;

/**
 * Static setters that assign the public fields of BaseBottomSheetFragment directly. None of them
 * check for null, so a null argument leads to that field's getter taking its unset path.
 */
public final class BottomSheetInjector {
    public static void injectPicasso(BaseBottomSheetFragment baseBottomSheetFragment, ew.u_2 picasso) {
        baseBottomSheetFragment.picasso = picasso;
    }

    public static void injectAnalyticsHelper(BaseBottomSheetFragment baseBottomSheetFragment, AnalyticsTracker analyticsTracker) {
        baseBottomSheetFragment.analyticsHelper = analyticsTracker;
    }

    public static void injectEventBus(BaseBottomSheetFragment baseBottomSheetFragment, tz.c_2 eventBus) {
        baseBottomSheetFragment.eventBus = eventBus;
    }

    public static void injectViewModelFactory(BaseBottomSheetFragment baseBottomSheetFragment, h0_2.b_2 factory) {
        baseBottomSheetFragment.viewModelFactory = factory;
    }

    public static void injectChildFragmentInjector(BaseBottomSheetFragment baseBottomSheetFragment, ww.e_2<Fragment> dispatchingFragmentInjector) {
        baseBottomSheetFragment.childFragmentInjector = dispatchingFragmentInjector;
    }
}
