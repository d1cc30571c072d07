/*
 * Static setters that assign BaseActionFragment's two injected fields directly, so injection can
 * fill them from outside; the fragment's getters throw until each is set.
 */
package app.core2;

import androidx.fragment.app.Fragment;

import analytics.AnalyticsTracker;

import dagger.android.DispatchingAndroidInjector;

public final class FragmentInjectors {
    public static void setAnalyticsHelper(BaseActionFragment baseActionFragment, AnalyticsTracker analyticsTracker) {
        baseActionFragment.analyticsHelper = analyticsTracker;
    }

    public static void setChildFragmentInjector(BaseActionFragment baseActionFragment, DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector) {
        baseActionFragment.childFragmentInjector = dispatchingFragmentInjector;
    }
}
